/*
 * Shows a flight board for one day at a time, with a list of flights, a search field, prev/next
 * day buttons and pull-to-refresh. The presenter drives the screen through the view methods below,
 * and this fragment sends user actions back to it: search text, day changes, refresh and back. The
 * presenter must be started only after the adapter exists, because showFLights writes into it. The
 * search subscription is kept in a CompositeDisposable that is cleared when the view is destroyed.
 */
package ru.talledor.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_flight_board.view.*

import ru.talledor.R
import ru.talledor.mvp.models.Flight
import ru.talledor.mvp.models.FlightDay
import ru.talledor.mvp.presenters.FlightBoardFragmentPresenter
import ru.talledor.mvp.views.FlightBoardFragmentView
import ru.talledor.ui.activity.base.BaseFragment
import ru.talledor.ui.adapter.FlightBoardFlightAdapter
import ru.talledor.utils.DateUtils
import ru.talledor.utils.afterTextChanged
import ru.talledor.utils.gone
import ru.talledor.utils.invisible
import ru.talledor.utils.visible

class FlightBoardFragment : BaseFragment<FlightBoardFragmentPresenter>(),
    FlightBoardFragmentView {

    /**
     * Created in setAdapter; reading it before that throws, since it is lateinit.
     */
    private lateinit var flightAdapter: FlightBoardFlightAdapter
    private val disposable = CompositeDisposable()

    override fun instantiatePresenter() = FlightBoardFragmentPresenter(this)

    override fun layoutId() = R.layout.fragment_flight_board

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().refresh_layout.setColorSchemeResources(R.color.colorAccent)
        // Must stay before presenter.onViewCreated: if the presenter calls showFLights during
        // start-up, a missing adapter would throw.
        setAdapter()
        observeSearchFlight()
        setToolbar()
        with(presenter) {
            onViewCreated(requireActivity().intent)
        }
    }

    private fun setAdapter() {
        flightAdapter = FlightBoardFlightAdapter()
        requireView().rv_flights.adapter = flightAdapter
        requireView().rv_flights.layoutManager = LinearLayoutManager(requireView().rv_flights.context)
    }

    // Passes the search text to the presenter once typing pauses
    private fun observeSearchFlight() {
        // Each afterTextChanged callback emits the whole field text. The stream never completes,
        // so it lives until the disposable is cleared.
        val disposableObservable = Observable.create<String> { emitter ->
            requireView().edit_passenger_flight_board_search.afterTextChanged {
                emitter.onNext(it)
            }
        }.debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())?.subscribe {
            // Only the first character is uppercased, so typing "su" searches for "Su".
            presenter.searchFlights(it.capitalize(Locale.ROOT))
        }
        // Registering the subscription here lets onDestroyView stop it with everything else.
        disposableObservable?.let { disposable.add(disposableObservable) }
    }


    private fun setToolbar() {
        requireActivity().findViewById<TextView>(R.id.text_screen_title).text = getString(R.string.flight_board)
        requireActivity().findViewById<ImageButton>(R.id.image_back_button).setImageResource(R.drawable.ic_arrow_back)
    }

    override fun setButtonVisibility(day: FlightDay) {
        // YESTERDAY and TOMORROW are the ends of the range, so the button that would step past
        // them is hidden.
        if (day == FlightDay.YESTERDAY) {
            requireView().button_prev.invisible()
        } else {
            requireView().button_prev.visible()
        }
        if (day == FlightDay.TOMORROW) {
            requireView().button_next.invisible()
        } else {
            requireView().button_next.visible()
        }
    }

    override fun showDayInfo(day: FlightDay, currentDate: Date) {
        // Offset from currentDate is dayNumber minus 2: dayNumber 2 shows currentDate itself, and
        // dayNumber 1 shows one day earlier.
        val date = DateUtils.addDaysToDate(currentDate, day.dayNumber - CURRENT_DAY_NUMBER)
        requireView().flight_board_date.text = DateUtils.getDayMothFormat(date)
        requireView().flight_board_date_status.text = day.dateType
    }

    override fun showFLights(flights: List<Flight>) {
        requireView().no_flights_found.gone()
        requireView().rv_flights.visible()
        flightAdapter.flights = flights
    }

    override fun showContent() {
        requireView().no_flights_found.gone()
        requireView().date_container.visible()
        requireView().rv_flights.visible()
    }

    override fun hideContent() {
        requireView().date_container.gone()
        requireView().rv_flights.gone()
    }

    override fun showNoFoundMessage() {
        requireView().rv_flights.gone()
        requireView().no_flights_found.visible()
    }

    /**
     * The swipe-refresh spinner doubles as the loading indicator, so it shows for presenter loads
     * as well as for user pulls.
     */
    override fun showProgressDialog() {
        requireView().refresh_layout.isRefreshing = true
    }

    override fun dismissProgressDialog() {
        requireView().refresh_layout.isRefreshing = false
    }

    override fun clearSearchField() {
        requireView().edit_passenger_flight_board_search.text?.clear()
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()
        requireView().button_next.setOnClickListener { presenter.nextClick() }
        requireView().button_prev.setOnClickListener { presenter.previousClick() }
        requireActivity().findViewById<ImageButton>(R.id.image_back_button).setOnClickListener {
            // launchWhenResumed postpones the pop until the fragment is resumed, so a tap during a
            // state change does not navigate at the wrong moment.
            lifecycleScope.launchWhenResumed { findNavController().popBackStack() }
        }
        requireView().refresh_layout.setOnRefreshListener {
            presenter.getFlights()
        }
    }


    override fun onDestroyView() {
        // clear() rather than dispose() leaves the composite usable, so a recreated view can add a
        // new search subscription.
        disposable.clear()
        presenter.onViewDestroyed()
        super.onDestroyView()
    }

    companion object {
        private const val CURRENT_DAY_NUMBER = 2
    }
}
