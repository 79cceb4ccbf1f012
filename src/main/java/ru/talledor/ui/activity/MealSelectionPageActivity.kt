/*
 * Shows the screen for choosing meal services for a booking's passengers. In onCreate,
 * MealSelectionPagePresenter is given the launching intent, and it then calls back either
 * showOwView with one fragment or showRtView with two fragments placed in tabs. Meal choices made
 * in those fragments pass through setChangeMealService to the presenter, which owns the passenger
 * list. Saving returns that list to the caller. If no meal is checked at all, a ServiceDenyDialog
 * first asks the user whether to save anyway or to leave without a result.
 */
package ru.talledor.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.main.activity_meal_selection.*
import ru.talledor.R
import ru.talledor.mvp.presenters.MealSelectionPagePresenter
import ru.talledor.mvp.views.MealSelectionPageView
import ru.talledor.ui.activity.base.BaseActivity
import ru.talledor.ui.adapter.MealChangeListener
import ru.talledor.ui.adapter.PagerAdapter
import ru.talledor.ui.adapter.ServiceType
import ru.talledor.ui.fragment.dialog.ServiceDenyDialog
import ru.talledor.utils.AnalyticsManager

class MealSelectionPageActivity : BaseActivity<MealSelectionPagePresenter>(),
    MealSelectionPageView, MealChangeListener, ServiceDenyDialog.DialogListener {

    override fun instantiatePresenter(): MealSelectionPagePresenter =
        MealSelectionPagePresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meal_selection)
        setScreenTitle(R.string.meal_selection_title)
        backButton.setImageResource(R.drawable.ic_close_header)
        // The presenter needs the layout already inflated, because its callbacks change views in
        // this layout.
        presenter.onViewCreated(intent)
    }

    @SuppressLint("SetTextI18n")
    override fun setCurrentPrice(price: String) {
        // Puts the presenter's already-formatted price string into the meal_selection_meal_cost
        // template.
        service_save_price.text = String.format(
            getString(R.string.meal_selection_meal_cost),
            price
        )
    }

    override fun setChangeMealService(
        isCheckMeal: Boolean,
        service_passenger_id: String,
        service_segment_id: String,
        mealId: String,
    ) {
        presenter.setChangeMealService(isCheckMeal, service_passenger_id, service_segment_id, mealId)
    }

    /**
     * For a single fragment, the tab area is hidden and the fragment goes into its own container.
     */
    override fun showOwView(fragment: Fragment) {
        ow_wrapper_view.visibility = View.VISIBLE
        tabs_wrapper.visibility = View.GONE
        supportFragmentManager.beginTransaction().replace(R.id.ow_fragment_container, fragment)
            .commit()
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()
        backButton.setOnClickListener {
            AnalyticsManager.sendEventYandexMetrica("bFoodClose")
            onBackPressed()
        }
        service_save_button.setOnClickListener {
                AnalyticsManager.sendEventYandexMetrica("bFoodSave")
                // Counts checked services of the MEAL type across all passengers. For example, two
                // passengers who each have one unchecked meal give a count of 0, which opens the
                // dialog instead of saving.
                if (presenter.getPassengers().flatMap { it.services }.filter { it.type == ServiceType.MEAL.type }.count { it.isChecked } == 0) {
                    AnalyticsManager.sendEventYandexMetrica("pFoodAlertOpen")
                    ServiceDenyDialog().show(supportFragmentManager, "serviceDenyDialog")
                }
                else saveMeal()
        }
    }

    /**
     * This needs at least two fragments: list[0] becomes the first tab and list[1] the second. A
     * shorter list throws IndexOutOfBoundsException.
     */
    override fun showRtView(list: java.util.ArrayList<Fragment>) {
        ow_wrapper_view.visibility = View.GONE
        tabs_wrapper.visibility = View.VISIBLE
        val adapter = PagerAdapter(supportFragmentManager)
        adapter.addFragment(list[0], "ТУДА")
        adapter.addFragment(list[1], "ОБРАТНО")
        view_pager.adapter = adapter
        tabs.setupWithViewPager(view_pager)
    }

    /**
     * Finishes without calling setResult, so the caller gets the activity's default
     * RESULT_CANCELED and no passenger data.
     */
    override fun onPositiveClick() {
        AnalyticsManager.sendEventYandexMetrica("bFoodAlertSave")
        finish()
    }

    /**
     * The negative button returns the passengers just as the save button does, even though no meal
     * is selected.
     */
    override fun onNegativeClick() {
        AnalyticsManager.sendEventYandexMetrica("bFoodAlertRefuse")
        saveMeal()
    }

    override fun getDialogText(): String = getString(R.string.meal_denying_text)

    override fun getPositiveButtonText(): String = getString(R.string.save_meal)

    override fun getNegativeButtonText(): String = getString(R.string.deny)

    /**
     * Returns the passengers under the "PASSENGERS" extra with RESULT_OK.
     */
    private fun saveMeal() {
        val intent = Intent()
        intent.putExtra("PASSENGERS", presenter.getPassengers())
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Tells the presenter after super.onDestroy, so it stops working with this view once the
     * activity is torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onViewDestroyed()
    }
}
