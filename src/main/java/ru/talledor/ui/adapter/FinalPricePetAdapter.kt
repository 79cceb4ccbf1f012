/*
 * Lists pet services and their counts for the final price screen, bound from a list that is fixed
 * at construction.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.talledor.R
import ru.talledor.utils.inflate

/**
 * The list has no setter, so showing different data needs a new adapter instance.
 */
class FinalPricePetAdapter(private val petCounts: List<Pair<Service, Int>>): RecyclerView.Adapter<FinalPricePetAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(parent.inflate(R.layout.item_final_price_pet))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = petCounts[position]
        holder.bind(item)
    }

    override fun getItemCount() = petCounts.count()

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(petCount: Pair<Service, Int>) {
            val pet = petCount.first
            val count = petCount.second

            itemView.findViewById<TextView>(R.id.final_price_pet_name).text = pet.name
            // Uses the same final_price_cost format as the meal rows: count first, then price.
            itemView.findViewById<TextView>(R.id.final_price_pet_cost).text =
                itemView.context.getString(R.string.final_price_cost, count, pet.price)
        }
    }
}
