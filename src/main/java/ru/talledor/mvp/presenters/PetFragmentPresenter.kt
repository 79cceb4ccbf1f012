/*
 * Fills a pet-selection fragment from its argument bundle. Cities, direction and passengers are
 * copied into a PetFragmentModel, then the view shows the title and passengers and sets its click
 * listeners from that model.
 */
package ru.talledor.mvp.presenters

import android.os.Bundle

import ru.talledor.mvp.models.PetFragmentModel
import ru.talledor.mvp.views.PetFragmentView
import ru.talledor.ui.adapter.PassengerViewData

class PetFragmentPresenter(private val mvpView: PetFragmentView) : BasePresenter<PetFragmentView>(mvpView) {

    private val model = PetFragmentModel()

    fun onViewCreated(args: Bundle?) {
        // With a null bundle nothing is set, including click listeners.
        args?.let {
            model.cities = args.getString("CITIES") ?: ""
            model.direction = args.getString("DIRECTION") ?: ""
            model.passengers = (args.getSerializable("PASSENGERS") as ArrayList<PassengerViewData>).toList()

            mvpView.setCitiesTitle(model.cities)
            mvpView.showPassengers(model.passengers, model.direction)
            mvpView.setOnClickListeners()
        }
    }
}
