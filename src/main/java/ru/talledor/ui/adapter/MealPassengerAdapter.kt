/*
 * Binds one expandable row per passenger. The row header toggles isShow on the shared data list
 * and rebuilds all rows. The expanded body shows a tab strip of meal categories above a
 * horizontal, nested MealSelectionFoodAdapter. Each bind sorts that passenger's meals and shows
 * only the category of the selected tab. Checkbox changes go to MealChangeListener with the meal's
 * passenger, segment and id.
 */
package ru.talledor.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import java.util.Locale
import kotlinx.android.synthetic.main.item_meal_selection.view.*
import ru.talledor.R
import ru.talledor.mvp.models.MealCategory
import ru.talledor.ui.activity.common.WebViewActivity
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.inflate

/**
 * The data list is held by reference, so isShow toggles and the in-place sorting below also change
 * the caller's items.
 */
class MealPassengerAdapter(
    private val context: Context,
    private val data: ArrayList<MealPassengerAdapterData>,
    private val mealChangeListener: MealChangeListener
) : RecyclerView.Adapter<MealPassengerAdapterHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MealPassengerAdapterHolder {
        return MealPassengerAdapterHolder(parent.inflate(R.layout.item_meal_selection, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: MealPassengerAdapterHolder, position: Int) {
        holder.view.passenger_name_view.text = data[position].passengerName
        holder.view.meal_wrapper_View.visibility = View.GONE

        val meals = data[position].meals
        //сортировка по убыванию длинны описания
        if (meals.size > 1) {
            // The sort runs in place on the passenger's own list, so later tab filtering reads the
            // same order; e.g. descriptions of lengths 5, 40 and 12 end up as 40, 12, 5.
            meals.sortByDescending { service ->
                service.description.length
            }
        }

        // A new nested adapter is created on every bind; by the time the callback runs, the meal
        // already carries its new checked state.
        val adapter = MealSelectionFoodAdapter(onCheckedChange = { meal ->
            mealChangeListener.setChangeMealService(
                isCheckMeal = meal.isChecked,
                service_passenger_id = meal.passengerId,
                service_segment_id = meal.segmentId,
                mealId = meal.id
            )
        }).apply {
            // Starts on snacks, matching tab 0, which the collapse branch and onViewRecycled
            // reselect. Category text is capitalized with the Russian locale before it is compared
            // with the enum value.
            this.meals = ArrayList(meals.filter { service ->
                service.data.capitalize(Locale("ru")) == MealCategory.SNACKS.category
            })
        }

        holder.view.rv_meal_selection_food.adapter = adapter
        holder.view.rv_meal_selection_food.layoutManager =
            LinearLayoutManager(holder.view.rv_meal_selection_food.context, RecyclerView.HORIZONTAL, false)


        // Only the expanded state shows the body and wires the conditions link, which opens
        // WebViewActivity with this passenger's URL and sends an analytics event.
        if (data[position].isShow) {
            holder.view.meal_wrapper_View.visibility = View.VISIBLE
            holder.view.show_name_view.setText(R.string.hide)
            holder.view.drop_down_view.setImageResource(R.drawable.ic_arrow_drop_up_blue)
            holder.view.condition_view.setOnClickListener {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("TARIFF_URL", data[position].conditionUrl)
                intent.putExtra("TARIFF_TITLE", context.getString(R.string.more_about))
                context.startActivity(intent)
                AnalyticsManager.sendEventYandexMetrica("bFoodLink")
            }
        } else {
            holder.view.show_name_view.setText(R.string.show)
            holder.view.drop_down_view.setImageResource(R.drawable.ic_arrow_drop_down_blue)
            // Collapsing resets the tabs to the first category, so the next expansion matches the
            // snacks filter set above.
            holder.view.meal_category_tab_layout.getTabAt(0)?.select()
        }

        holder.view.passenger_name_wrapper.setOnClickListener {
            // The flag lives in the data item rather than the holder, so it survives recycling;
            // notifyDataSetChanged then rebinds every row to apply it.
            data[position].isShow = !data[position].isShow
            if (data[position].isShow) {
                AnalyticsManager.sendEventYandexMetrica("bFoodShow")
            } else {
                AnalyticsManager.sendEventYandexMetrica("bFoodHide")
            }
            this.notifyDataSetChanged()
        }

        // Holders are reused, so listeners left from an earlier bind, which point at another
        // position and nested adapter, are removed first.
        holder.view.meal_category_tab_layout.clearOnTabSelectedListeners()
        holder.view.meal_category_tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabMeals = data[position].meals
                // The tab index is used as an index into MealCategory.values(), so tab order must
                // follow the enum's declaration order; e.g. tab 1 shows meals whose capitalized
                // data equals values()[1].category. The list is then scrolled back to its first
                // item.
                adapter.meals = ArrayList(
                    tabMeals.filter { service ->
                        service.data.capitalize(Locale("ru")) == MealCategory.values()[tab!!.position].category
                    }
                )
                holder.itemView.rv_meal_selection_food.scrollToPosition(0)
            }
        })
        setMarginToTabs(holder.view)
        setTextToTabs(holder.view.meal_category_tab_layout)
    }

    override fun onViewRecycled(holder: MealPassengerAdapterHolder) {
        super.onViewRecycled(holder)
        // The reused holder starts again on the first category.
        holder.view.meal_category_tab_layout.getTabAt(0)?.select()
    }

    /**
     * Puts a 50-pixel right margin on each tab view, taking the TabLayout's first child as the
     * strip that holds them.
     */
    private fun setMarginToTabs(view: View) {
        val tabLayout = view.meal_category_tab_layout
        val tabStrip = tabLayout.getChildAt(0) as ViewGroup
        for (i in 0 until tabStrip.childCount) {
            val tabView = tabStrip.getChildAt(i)
            val layoutParams = tabView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.rightMargin = 50
        }
    }

    /**
     * Labels tabs 0, 1 and 2 with the snacks, dish and beverage counts, formatted into string
     * resources. The counts come from the first item of data for whichever row is bound, and a
     * missing tab is skipped by the safe call.
     */
    private fun setTextToTabs(tabLayout: TabLayout) {
        val meals = data[0].meals

        meals.count { service -> service.data.capitalize(Locale("ru")) == MealCategory.SNACKS.category }.let { counter ->
            tabLayout.getTabAt(0)?.text = context.getString(R.string.snacks, counter)
        }

        meals.count { service -> service.data.capitalize(Locale("ru")) == MealCategory.DISH.category }.let { counter ->
            tabLayout.getTabAt(1)?.text = context.getString(R.string.dish, counter)
        }

        meals.count { service -> service.data.capitalize(Locale("ru")) == MealCategory.BEVERAGE.category }.let { counter ->
            tabLayout.getTabAt(2)?.text = context.getString(R.string.beverage, counter)
        }
    }
}
