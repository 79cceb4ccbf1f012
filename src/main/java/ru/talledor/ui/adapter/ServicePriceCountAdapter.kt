/*
 * Lists service price summaries, one row per ServicePriceCountItem, each showing an icon, a title
 * and a count-and-price line. Assigning a new list to data is the only way to update it, and doing
 * so redraws every row.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.item_price_count_service.view.*

import ru.talledor.R
import ru.talledor.utils.inflate

class ServicePriceCountAdapter :
    RecyclerView.Adapter<ServicePriceCountAdapter.ViewHolder>() {

    var data: List<ServicePriceCountItem> = emptyList()
        set(value) {
            // Every assignment, even of an equal list, calls notifyDataSetChanged, so all rows
            // rebind without item animations.
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            parent.inflate(R.layout.item_price_count_service, false)
        )
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: ServicePriceCountItem) {
            with(itemView) {
                service_image_view.setImageDrawable(
                    ContextCompat.getDrawable(context, item.icon)
                )
                service_name_text_view.text = item.serviceTitle
                // The final_price_cost string receives count and then price as its format
                // arguments, in that order.
                service_price_count_text_view.text = resources.getString(
                    R.string.final_price_cost,
                    item.count,
                    item.price
                )
            }
        }
    }
}
