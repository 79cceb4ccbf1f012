/*
 * Presenter for a meal-selection screen that reads passengers, a round-trip flag, flight data and
 * per-direction meal availability from the launching Intent. It builds one or two
 * MealSelectionFragment pages and shows the model's computed price. As the pages'
 * MealChangeListener, it updates the model and refreshes the price on each meal toggle. On destroy
 * it clears the meal selections held on MealSelectionModel's companion.
 */
package ru.talledor.mvp.presenters

import android.content.Intent
import ru.talledor.mvp.models.MealSelectionModel
import ru.talledor.mvp.views.MealSelectionPageView
import ru.talledor.ui.adapter.ConfirmationFlightData
import ru.talledor.ui.adapter.MealChangeListener
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.ui.fragment.MealSelectionFragment
import ru.talledor.utils.AnalyticsManager

class MealSelectionPagePresenter(private val mvpView: MealSelectionPageView) : BasePresenter<MealSelectionPageView>(mvpView), MealChangeListener {
    private val model: MealSelectionModel

    init {
        model = MealSelectionModel()
    }

    override fun onViewCreated(intent: Intent) {
        super.onViewCreated(intent)
        AnalyticsManager.sendEventYandexMetrica("pFoodOpen")
        model.passArrayList = intent.getSerializableExtra("PASSENGERS") as ArrayList<PassengerViewData>
        model.isRt = intent.getBooleanExtra("IS_RT", false)
        model.flightData = intent.getSerializableExtra("FLIGHT_DATA") as ArrayList<ConfirmationFlightData>
        val mealAvailableTo = intent.getBooleanExtra("MEAL_AVAILABLE_TO", false)
        val mealAvailableBack = intent.getBooleanExtra("MEAL_AVAILABLE_BACK", false)
        mvpView.setOnClickListeners()

        // Direction index: 0 for the outbound flight, 1 for the return flight
        if (!model.isRt) {
            mvpView.showOwView(MealSelectionFragment.newInstance(model.passArrayList, 0, model.flightData, mealAvailableTo, mealAvailableBack))
        } else {
            if (mealAvailableTo) model.addFragmentToList(MealSelectionFragment.newInstance(model.passArrayList, 0, model.flightData, mealAvailableTo, mealAvailableBack))
            if (mealAvailableBack) model.addFragmentToList(MealSelectionFragment.newInstance(model.passArrayList, 1, model.flightData, mealAvailableTo, mealAvailableBack))
            // In a round trip, one page is shown as a single view, so a return trip with meals
            // only one way looks like one-way. With neither direction available the list is empty,
            // and showRtView receives zero pages.
            if (model.fragmentList.size == 1) mvpView.showOwView(model.fragmentList.get(0)) else {
                mvpView.showRtView(model.fragmentList)
            }
        }
        // Runs after the pages are built, so the opening price reflects the passengers and flights
        // just loaded.
        model.calculatePrice()
        mvpView.setCurrentPrice(model.getCurrentPrice())
    }

    override fun setChangeMealService(isCheckMeal: Boolean, service_passenger_id: String, service_segment_id: String, mealId: String) {
        model.setChangeMealService(isCheckMeal, service_passenger_id, service_segment_id, mealId)
        // Recalculated only after the selection is stored, so the shown price includes this
        // toggle.
        model.calculatePrice()
        mvpView.setCurrentPrice(model.getCurrentPrice())
    }

    fun getPassengers(): ArrayList<PassengerViewData> {
        return model.passArrayList
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        // The meals collection belongs to the class, not this model instance, so clearing it here
        // stops selections outliving the screen.
        MealSelectionModel.meals.clear()
    }
}
