/*
 * Presenter for the no-flights screen. When the screen is recreated, it restores the two suggested
 * available flights from the saved Bundle and shows them again. A click on a suggested flight is
 * passed with its dates to the hosting search result activity.
 */
package ru.talledor.mvp.presenters

import android.os.Bundle

import java.util.Date

import ru.talledor.mvp.models.AvailableFlight
import ru.talledor.mvp.models.NoFlightsFragmentModel
import ru.talledor.mvp.views.NoFlightsFragmentView
import ru.talledor.ui.activity.common.SearchResultActivity

class NoFlightsFragmentPresenter(private val mvpView: NoFlightsFragmentView) :
        BasePresenter<NoFlightsFragmentView>(mvpView) {

    private val model = NoFlightsFragmentModel()

    fun onViewCreated(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // The as? cast yields null when the key is absent or holds another type, so the view
            // may receive one or two nulls.
            model.firstFlight = savedInstanceState.getSerializable("FIRST_AVAILABLE_FLIGHT") as? AvailableFlight
            model.secondFlight = savedInstanceState.getSerializable("SECOND_AVAILABLE_FLIGHT") as? AvailableFlight

            mvpView.showAvailableFlights(model.firstFlight, model.secondFlight)
        }
    }

    fun onAvailableFlightClick(dateTo: Date, dateBack: Date?) {
        // The host must be a SearchResultActivity, or this cast throws ClassCastException.
        val activity = mvpView.appCompatActivity() as SearchResultActivity
        activity.onAvailableFlightClick(dateTo, dateBack)
    }

}
