/*
 * Shows one row per (count, price) pair for a single service, and every row uses the same icon and
 * title resource given to the constructor. Assigning countPricePairs replaces the list and redraws
 * all rows. Each bound row formats its count and price into the final_price_cost string.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_final_price_service.view.*
import ru.talledor.R
import ru.talledor.utils.inflate

class FinalPriceServiceAdapter(val iconRes: Int, val serviceTitleRes: Int) :
    RecyclerView.Adapter<FinalPriceServiceAdapter.FinalPriceServiceHolder>() {

    /**
     * Each pair holds a count first and a price second. The setter's notifyDataSetChanged makes
     * every assignment rebind the whole list.
     */
    var countPricePairs: List<Pair<Int, Int>> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FinalPriceServiceHolder =
        FinalPriceServiceHolder(parent.inflate(R.layout.item_final_price_service))

    override fun getItemCount(): Int = countPricePairs.size

    override fun onBindViewHolder(holder: FinalPriceServiceHolder, position: Int) {
        holder.bind(countPricePairs[position])
    }

    inner class FinalPriceServiceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(countPricePair: Pair<Int, Int>) {
            val count = countPricePair.first
            val price = countPricePair.second

            // A zero count skips all three views, so that row keeps whatever the inflated or
            // reused view already shows.
            if (count != 0) {
                itemView.final_price_service_ic.setImageDrawable(ContextCompat.getDrawable(itemView.context, iconRes))
                itemView.final_price_service_text.text = itemView.resources.getString(serviceTitleRes)
                itemView.final_price_service_cost.text =
                    itemView.resources.getString(R.string.final_price_cost, count, price)
            }
        }
    }
}
