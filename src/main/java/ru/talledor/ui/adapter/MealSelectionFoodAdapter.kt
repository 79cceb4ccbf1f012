/*
 * Shows one card per meal with its picture, name, price and plain-text description. The card's
 * checkbox writes the checked state into the Service and then calls onCheckedChange. Assigning
 * meals replaces the list and redraws all cards.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.item_meal_selection_food.view.*
import ru.talledor.R
import ru.talledor.utils.deleteHtmlTags
import ru.talledor.utils.inflate

class MealSelectionFoodAdapter(private val onCheckedChange: (Service) -> Unit) :
    RecyclerView.Adapter<MealSelectionFoodAdapter.FoodHolder>() {

    var meals: ArrayList<Service> = arrayListOf()
        set(value) {
            field = value
            this.notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodHolder {
        return FoodHolder(parent.inflate(R.layout.item_meal_selection_food))
    }

    override fun getItemCount(): Int {
        return meals.size
    }

    override fun onBindViewHolder(holder: FoodHolder, position: Int) {
        holder.bind(meals[position])
    }

    override fun onViewRecycled(holder: FoodHolder) {
        // Bind sets isChecked before it attaches the new listener, so dropping the listener here
        // keeps the previous meal from receiving the next meal's state.
        holder.itemView.checkbox_view?.setOnCheckedChangeListener(null)
        super.onViewRecycled(holder)
    }

    inner class FoodHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(meal: Service) = with(itemView) {
            checkbox_view.isChecked = meal.isChecked

            // The price is formatted into the resource's pattern.
            meal_cost_view.text = String.format(resources.getString(R.string.meal_selection_meal_cost), meal.price)

            meal_desc_view.text = meal.description.deleteHtmlTags()

            checkbox_view.tag = meal

            checkbox_view.setOnCheckedChangeListener { compoundButton, ischecked ->
                meal.isChecked = ischecked
                onCheckedChange(meal)
            }

            meal_name_view.text = meal.name
            // The meal's image path is appended to a fixed host. Picasso's fit() scales the image
            // to the view's size and shows the placeholder until it loads.
            val url = "https://booking.carrier.example" + meal.imageUrl
            Picasso.get().load(url).fit().placeholder(R.drawable.ic_placeholder).into(meal_picture_view)
        }
    }
}
