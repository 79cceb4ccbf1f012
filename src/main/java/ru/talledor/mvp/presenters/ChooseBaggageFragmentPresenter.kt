/*
 * Fills the baggage selection screen from fragment arguments. Cities, direction, passengers and
 * the cabin-baggage flag are copied into the model, then the view gets the service title, price,
 * cities and passenger list.
 */
package ru.talledor.mvp.presenters

import android.os.Bundle

import ru.talledor.mvp.models.ChooseBaggageFragmentModel
import ru.talledor.mvp.views.ChooseBaggageFragmentView
import ru.talledor.ui.adapter.PassengerViewData

class ChooseBaggageFragmentPresenter(private val mvpView: ChooseBaggageFragmentView) :
		BasePresenter<ChooseBaggageFragmentView>(mvpView) {

	private val model = ChooseBaggageFragmentModel()

	fun onViewCreated(args: Bundle?) {
		// With null arguments nothing is set or shown.
		args?.let {
			model.cities = it.getString("CHOOSE_BAGGAGE_CITIES", "")
			model.direction = it.getString("CHOOSE_BAGGAGE_DIRECTION", "")
			// PASSENGERS must be present, because a null value fails the non-null cast.
			model.passengers = (it.getSerializable("PASSENGERS") as ArrayList<PassengerViewData>).toList()
			model.isCabinBaggage = it.getBoolean("CHOOSE_CABIN_BAGGAGE", false)
			mvpView.showServiceTitle(model.isCabinBaggage)
			mvpView.setPrice(model.price)
			mvpView.setCitiesTitle(model.cities)
			mvpView.showPassengers(model.passengers, model.direction, model.isCabinBaggage)
		}
	}
}
