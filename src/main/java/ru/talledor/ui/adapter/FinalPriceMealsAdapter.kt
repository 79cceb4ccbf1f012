/*
 * Lists meal services and their counts for the final price screen. The whole list is replaced
 * through the mealCounts setter, and each row shows the meal name and a cost line.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kotlin.collections.emptyList

import ru.talledor.R
import ru.talledor.utils.inflate

class FinalPriceMealsAdapter: RecyclerView.Adapter<FinalPriceMealsAdapter.ViewHolder>() {

    /**
     * Each pair holds a service and its count. Setting a new list redraws every row through
     * notifyDataSetChanged, with no diffing or item animations.
     */
    var mealCounts: List<Pair<Service, Int>> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = parent.inflate(R.layout.item_final_price_meal, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mealCounts.count()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mealCounts[position])
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        fun bind(mealCount: Pair<Service, Int>) {
            val meal = mealCount.first
            val count = mealCount.second

            itemView.findViewById<TextView>(R.id.final_price_meal_text).text = meal.name
            // The count and then the price fill the final_price_cost format string, in that order.
            itemView.findViewById<TextView>(R.id.final_price_meal_cost).text =
                itemView.context.getString(R.string.final_price_cost, count, meal.price)
        }
    }
}
