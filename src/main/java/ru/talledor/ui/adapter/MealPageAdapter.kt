/*
 * Shows one page per travel direction, each with a nested vertical list of passenger meal rows
 * built by MealPassengerAdapter. Every nested adapter gets the same listener, and all nested lists
 * share one view pool.
 */
package ru.talledor.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.talledor.R
import ru.talledor.utils.inflate

class MealPageAdapter(private val contextAdapter: Context, private val data: ArrayList<MealPageAdapterData>,
                      private val mealChangeListener: MealChangeListener) :
    RecyclerView.Adapter<MealPageHolder>() {

    /**
     * Shared by every page's nested list so passenger rows can be recycled across pages.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MealPageHolder {
        return MealPageHolder(parent.inflate(R.layout.item_meal_page, false))
    }

    override fun getItemCount(): Int {
        return data.count()
    }

    override fun onBindViewHolder(holder: MealPageHolder, position: Int) {
        val pageData = data[position]
        holder.view.findViewById<TextView>(R.id.direction_view).text = pageData.direction
        val manager = LinearLayoutManager(holder.itemView.findViewById<RecyclerView>(R.id.passenger_meal_list).context)

        with(holder.itemView.findViewById<RecyclerView>(R.id.passenger_meal_list)) {
            layoutManager = manager
            // The nested adapter gets a copy of the page's list, so adding or removing items there
            // leaves pageData.data unchanged, though the items are shared.
            adapter = MealPassengerAdapter(contextAdapter, ArrayList(pageData.data), mealChangeListener)
            setRecycledViewPool(viewPool)
        }
    }

    /**
     * Returns the list passed in, not a copy.
     */
    fun getMealData() = data

}
