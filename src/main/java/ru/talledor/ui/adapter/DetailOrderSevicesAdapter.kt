/*
 * Lists an order's services in a RecyclerView, one item_detail_order_service row per Service.
 * onBindViewHolder passes the service at that position to the holder, which sets the icon, name
 * and formatted count.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.item_detail_order_service.view.*

import ru.talledor.R
import ru.talledor.db.entitites.Service
import ru.talledor.utils.inflate

class DetailOrderSevicesAdapter(
        private val services: List<Service>) : RecyclerView.Adapter<DetailOrderSevicesAdapter.DetailOrderServicesHolder>() {

    class DetailOrderServicesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(service: Service) = with(itemView) {
            // The drawable is looked up from service.iconRes through the row's context, so iconRes
            // must be a drawable resource id.
            order_service_ic.setImageDrawable(ContextCompat.getDrawable(context, service.iconRes))
            order_service_name.text = service.name
            // The count becomes the argument of the service_count string resource, not raw text.
            order_service_count.text = resources.getString(R.string.service_count, service.count)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailOrderServicesHolder {
        return DetailOrderServicesHolder(parent.inflate(R.layout.item_detail_order_service))
    }

    override fun getItemCount(): Int = services.size

    override fun onBindViewHolder(holder: DetailOrderServicesHolder, position: Int) {
        holder.bind(services[position])
    }
}
