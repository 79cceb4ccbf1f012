/*
 * Copies the meal-selection arguments into the model, builds the adapter data from them and hands
 * that data to the view.
 */
package ru.talledor.mvp.presenters

import android.os.Bundle

import ru.talledor.mvp.models.MealSelectionFragmentModel
import ru.talledor.mvp.views.MealSelectionFragmentView
import ru.talledor.ui.adapter.ConfirmationFlightData
import ru.talledor.ui.adapter.PassengerViewData

class MealSelectionFragmentPresenter(private val mvpView: MealSelectionFragmentView) :
    BasePresenter<MealSelectionFragmentView>(mvpView) {

    val model: MealSelectionFragmentModel = MealSelectionFragmentModel(mvpView.getCurrentContext())

    fun onViewCreated(arguments: Bundle?) {

        // With null arguments nothing is read and the model keeps its defaults; missing int and
        // boolean keys read as 0 and false.
        arguments?.run {
            model.directionNumber = getInt("directionNumber")
            model.flightData = getSerializable("flightData") as ArrayList<ConfirmationFlightData>
            model.availableTo = getBoolean("MEAL_AVAILABLE_TO")
            model.availableBack = getBoolean("MEAL_AVAILABLE_BACK")
            model.passArrayList = getSerializable("PASSENGERS") as ArrayList<PassengerViewData>
        }

        // Инициализация данных для адаптера
        model.initMealPageAdapterData()
        // Must follow initMealPageAdapterData, which fills model.data from the fields set above.
        mvpView.showDirectionList(model.data)
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
    }
}
