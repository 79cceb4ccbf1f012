/*
 * Offers up to two alternative flights. newInstance stores both optional flights in the arguments,
 * and the presenter reads them in onViewCreated and hands them back through showAvailableFlights.
 * For each non-null flight, its card is made visible, filled with the flight's date text and
 * formatted price, and given a click listener. The listener sends that flight's dateTo and
 * dateBack to the presenter. A null flight leaves its card untouched.
 */
package ru.talledor.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ru.talledor.R
import ru.talledor.mvp.models.AvailableFlight
import ru.talledor.mvp.presenters.NoFlightsFragmentPresenter
import ru.talledor.mvp.views.NoFlightsFragmentView
import ru.talledor.ui.activity.base.BaseFragment

class NoFlightsFragment : BaseFragment<NoFlightsFragmentPresenter>(), NoFlightsFragmentView {

    companion object {
        /**
         * Both flights travel in the Bundle as Serializable, so AvailableFlight must be
         * Serializable.
         */
        fun newInstance(firstFlightAvailable: AvailableFlight?, secondFlightAvailable: AvailableFlight?): NoFlightsFragment {
            val noFlightsFragment = NoFlightsFragment()
            val args = Bundle()
            // Either flight may be null; a null is stored as is.
            args.putSerializable("FIRST_AVAILABLE_FLIGHT", firstFlightAvailable)
            args.putSerializable("SECOND_AVAILABLE_FLIGHT", secondFlightAvailable)
            noFlightsFragment.arguments = args
            return noFlightsFragment
        }
    }

    override fun instantiatePresenter(): NoFlightsFragmentPresenter = NoFlightsFragmentPresenter(this)

    override fun layoutId(): Int = R.layout.fragment_no_flights

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(arguments)
    }

    override fun showAvailableFlights(firstFlightAvailable: AvailableFlight?, secondFlightAvailable: AvailableFlight?) {
        // The first card is looked up twice, once to show it and once to attach the click handler,
        // and the handler captures this flight's dates.
        firstFlightAvailable?.let {
            view!!.findViewById<ConstraintLayout>(R.id.first_available_flight).apply {
                visibility = View.VISIBLE
            }
            view!!.findViewById<TextView>(R.id.first_flight_date).apply {
                text = firstFlightAvailable.textDate
            }
            view!!.findViewById<TextView>(R.id.first_flight_price).apply {
                // The price is inserted as the format argument of search_result_tab_item_price.
                text = getString(R.string.search_result_tab_item_price, firstFlightAvailable.price)
            }
            view!!.findViewById<ConstraintLayout>(R.id.first_available_flight).apply {
                setOnClickListener { presenter.onAvailableFlightClick(firstFlightAvailable.dateTo, firstFlightAvailable.dateBack) }
            }
        }
        // Same steps as the first flight, applied to the second card's views.
        secondFlightAvailable?.let {
            view!!.findViewById<ConstraintLayout>(R.id.second_available_flight).apply {
                visibility = View.VISIBLE
            }
            view!!.findViewById<TextView>(R.id.second_flight_date).apply {
                text = secondFlightAvailable.textDate
            }
            view!!.findViewById<TextView>(R.id.second_flight_price).apply {
                text = getString(R.string.search_result_tab_item_price, secondFlightAvailable.price)
            }
            view!!.findViewById<ConstraintLayout>(R.id.second_available_flight).apply {
                setOnClickListener { presenter.onAvailableFlightClick(secondFlightAvailable.dateTo, secondFlightAvailable.dateBack) }
            }
        }

    }
}
