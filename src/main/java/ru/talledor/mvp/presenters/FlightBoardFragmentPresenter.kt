/*
 * Shows a flight board that pages between FlightDay.YESTERDAY, TODAY and TOMORROW and can be
 * filtered by text. getFlights loads every flight once, only when a connection is available, and
 * caches the list in the model. Paging and searching then only filter that cached list by the
 * model's current day. The header time always comes from a flight of TODAY, whichever day is
 * selected. Each subscription joins a CompositeDisposable, which is disposed when the view goes
 * away.
 */
package ru.talledor.mvp.presenters

import android.content.Intent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.talledor.R
import ru.talledor.mvp.models.FlightBoardFragmentModel
import ru.talledor.mvp.models.FlightDay
import ru.talledor.mvp.views.FlightBoardFragmentView
import java.util.Date

class FlightBoardFragmentPresenter(private val mvpView: FlightBoardFragmentView) :
    BasePresenter<FlightBoardFragmentView>(mvpView) {

    private val model: FlightBoardFragmentModel = FlightBoardFragmentModel()
    /**
     * Collects every load request so that all of them can be cancelled at once.
     */
    private val disposable = CompositeDisposable()

    override fun onViewCreated(intent: Intent) {
        getFlights()
        mvpView.setOnClickListeners()
    }

    fun getFlights() {
        // Content stays hidden until a load succeeds; a failure shows only a toast.
        mvpView.hideContent()
        if (isInternetConnected(mvpView.getCurrentContext())) {
            mvpView.showProgressDialog()
            // On success, the whole cached list is replaced and then filtered to model.currentDay.
            // The header uses the first flight whose dayNumber equals TODAY's, even when another
            // day is selected.
            val subscription =
                model.getFlights().subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = {
                        mvpView.showToast(it.message ?: "")
                        mvpView.dismissProgressDialog()
                    }, onNext = {
                        model.flights = it.flights
                        showFlights(model.currentDay)
                        val currentFlight = model.flights.find { it.dayNumber == FlightDay.TODAY.dayNumber }
                        mvpView.showDayInfo(
                            model.currentDay,
                            currentFlight?.let { it.departureFact ?: it.departurePlan } ?: Date()
                        )
                        mvpView.showContent()
                        mvpView.dismissProgressDialog()
                    })
            disposable.add(subscription)
        } else {
            mvpView.showToast(R.string.error_soap_no_internet)
            mvpView.dismissProgressDialog()
        }
    }

    private fun showFlights(day: FlightDay) {
        // A flight is shown only on the day whose dayNumber equals its own.
        mvpView.showFLights(model.flights.filter { it.dayNumber == day.dayNumber })
    }

    fun searchFlights(text: String) {
        // A blank or whitespace-only query restores the full list for the current day instead of
        // searching.
        if (text.isBlank()) {
            showFlights(model.currentDay)
            return
        }
        // Matching is a case-sensitive substring test on the departure city, arrival city or
        // flight number within the selected day; for example, "Mos" matches "Moscow" but not
        // "moscow".
        val foundFlights =
            model.flights.filter { it.dayNumber == model.currentDay.dayNumber && (it.departureCity.contains(text) || it.arrivalCity.contains(text) || it.flightNumber.contains(text)) }
        if (foundFlights.isNotEmpty()) {
            mvpView.showFLights(foundFlights)
        } else {
            mvpView.showNoFoundMessage()
        }
    }

    /**
     * Moves one day forward and stops at TOMORROW; the early return there skips the refresh, so
     * the list, header and search field stay unchanged.
     */
    fun nextClick() {
        when (model.currentDay) {
            FlightDay.YESTERDAY -> model.currentDay = FlightDay.TODAY
            FlightDay.TODAY -> model.currentDay = FlightDay.TOMORROW
            FlightDay.TOMORROW -> return
        }
        updateFlightData()
    }

    /**
     * Moves one day back and stops at YESTERDAY in the same way.
     */
    fun previousClick() {
        when (model.currentDay) {
            FlightDay.YESTERDAY -> return
            FlightDay.TODAY -> model.currentDay = FlightDay.YESTERDAY
            FlightDay.TOMORROW -> model.currentDay = FlightDay.TODAY
        }
        updateFlightData()
    }

    /**
     * Refreshes only from the cached list, with no network call.
     */
    private fun updateFlightData() {
        showFlights(model.currentDay)
        val currentFlight = model.flights.find { it.dayNumber == FlightDay.TODAY.dayNumber }
        // The header time is the actual departure when known, otherwise the planned one, and the
        // device's date when no flight departs today.
        mvpView.showDayInfo(
            model.currentDay,
            currentFlight?.let { it.departureFact ?: it.departurePlan } ?: Date()
        )
        mvpView.setButtonVisibility(model.currentDay)
        // The search text is cleared so that a query typed for one day does not appear to apply to
        // the new day.
        mvpView.clearSearchField()
    }

    override fun onViewDestroyed() {
        // RxJava disposes any subscription added to an already disposed CompositeDisposable, so a
        // getFlights call after this cannot deliver results.
        disposable.dispose()
        super.onViewDestroyed()
    }
}
