/*
 * Reads the cities, direction and passenger list from the fragment's argument bundle into a
 * BgoPetFragmentModel. It then pushes the model's price, the cities title and the passengers for
 * that direction to the view, and sets up the view's click listeners.
 */
package ru.talledor.mvp.presenters

import android.os.Bundle

import ru.talledor.mvp.models.BgoPetFragmentModel
import ru.talledor.mvp.views.BgoPetFragmentView
import ru.talledor.ui.adapter.PassengerViewData

class BgoPetFragmentPresenter(private val mvpView: BgoPetFragmentView) :
    BasePresenter<BgoPetFragmentView>(mvpView) {

    private val model = BgoPetFragmentModel()

    fun onViewCreated(args: Bundle?) {
        // With null arguments nothing is stored or shown, and the click listeners are not set
        // either.
        args?.let {
            val cities = args.getString("CITIES", "")
            model.cities = cities

            val direction = args.getString("DIRECTION", "")
            model.direction = direction

            val passengers =
                args.getSerializable("PASSENGERS") as ArrayList<PassengerViewData>
            model.passengers = passengers.toList()

            mvpView.setPrice(model.getPrice())
            mvpView.setCitiesTitle(model.cities)
            mvpView.showPassengers(model.passengers, model.direction)
            mvpView.setOnClickListeners()
        }
    }
}
