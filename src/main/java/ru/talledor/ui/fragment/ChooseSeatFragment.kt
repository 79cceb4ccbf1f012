/*
 * Drives seat selection across one or more flight segments. newInstance copies the seat lines,
 * passengers, seat services and flight details into arguments, and onViewCreated passes them to
 * the presenter. showPassengers and showSeats each build and attach an adapter before asking the
 * presenter to populate it. One tab is added per city pair. A tab selection sends the selected
 * position to the presenter first and then to the hosting ChooseSeatActivity. nextTab selects a
 * tab by index, which goes through the same onTabSelected path. The content and the no-seat
 * message are toggled as a pair.
 */
package ru.talledor.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.tabs.TabLayout

import kotlinx.android.synthetic.main.fragment_choose_seat.view.*
import kotlinx.android.synthetic.main.item_tab_choose_seat.view.*

import ru.talledor.R
import ru.talledor.mvp.models.SeatLine
import ru.talledor.mvp.models.SeatService
import ru.talledor.mvp.presenters.ChooseSeatFragmentPresenter
import ru.talledor.mvp.views.ChooseSeatFragmentView
import ru.talledor.ui.activity.ChooseSeatActivity
import ru.talledor.ui.activity.base.BaseFragment
import ru.talledor.ui.activity.common.WebViewActivity
import ru.talledor.ui.adapter.ChooseSeatPassengerAdapter
import ru.talledor.ui.adapter.ChooseSeatPassengerItem
import ru.talledor.ui.adapter.ConfirmationFlightDetailData
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.ui.adapter.SeatLinesAdapter
import ru.talledor.utils.gone
import ru.talledor.utils.visible

class ChooseSeatFragment : BaseFragment<ChooseSeatFragmentPresenter>(),
    ChooseSeatFragmentView, TabLayout.OnTabSelectedListener {
    companion object {
        /**
         * Each list is copied into an ArrayList so putSerializable accepts it. For seatLines only
         * the outer list is copied, so the inner List<SeatLine> objects must themselves be
         * serializable for the bundle to be saved.
         */
        fun newInstance(
            seatLines: List<List<SeatLine>>,
            passengers: List<PassengerViewData>,
            seatServices: List<SeatService>,
            flightDetails: List<ConfirmationFlightDetailData>
        ): ChooseSeatFragment {
            val fragment = ChooseSeatFragment()
            val bundle = Bundle()
            bundle.putSerializable(
                "CHOOSE_SEAT_FRAGMENT_FLIGHT_DETAILS",
                ArrayList(flightDetails)
            )
            bundle.putSerializable("PASSENGERS", ArrayList(passengers))
            bundle.putSerializable("CHOOSE_SEAT_FRAGMENT_SEAT_SERVICES", ArrayList(seatServices))
            bundle.putSerializable("CHOOSE_SEAT_FRAGMENT_SEAT_LINES", ArrayList(seatLines))
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Reading either adapter before showPassengers or showSeats has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var passengerAdapter: ChooseSeatPassengerAdapter
    lateinit var seatLineAdapter: SeatLinesAdapter

    override fun instantiatePresenter(): ChooseSeatFragmentPresenter {
        return ChooseSeatFragmentPresenter(this)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_choose_seat
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(arguments)
    }

    override fun showPassengers(passengers: List<ChooseSeatPassengerItem>) {
        // The adapter is assigned and attached before populatePassengers runs, so anything the
        // presenter does through passengerAdapter finds it initialised.
        passengerAdapter = ChooseSeatPassengerAdapter(passengers)
        requireView().rv_choose_seat_passengers.layoutManager = LinearLayoutManager(context)
        requireView().rv_choose_seat_passengers.adapter = passengerAdapter
        presenter.populatePassengers()
    }

    override fun showSeats(seatLines: List<SeatLine>) {
        // Seat clicks reach the presenter through the bound reference presenter::onSeatClick. The
        // seat lines are set on the adapter before it is attached, and only then is
        // populateSeatLines called.
        seatLineAdapter = SeatLinesAdapter(listOf(""), null, null, null, presenter::onSeatClick)
        seatLineAdapter.seatLines = seatLines
        requireView().rv_choose_seat_seat_lines.layoutManager = LinearLayoutManager(context)
        requireView().rv_choose_seat_seat_lines.adapter = seatLineAdapter
        presenter.populateSeatLines(seatLines)
    }

    override fun showTabs(depArriveCities: List<String>) {
        // Tabs are only shown when there is more than one segment
        if (depArriveCities.isNullOrEmpty() || depArriveCities.size <= 1) {
            requireView().choose_seat_tab_layout.gone()
            return
        }
        for (city in depArriveCities) {
            // Inflating with a null parent means the root's layout_ attributes from
            // item_tab_choose_seat are not applied to the tab's custom view.
            val view = layoutInflater.inflate(
                R.layout.item_tab_choose_seat,
                null
            )
            view.choose_seat_tab_text.text = city
            val tabItem =
                requireView().choose_seat_tab_layout.newTab().apply {
                    customView = view
                }
            requireView().choose_seat_tab_layout.addTab(tabItem)
            requireView().choose_seat_tab_layout.addOnTabSelectedListener(this)
        }
    }

    /**
     * The price is inserted into the service_price format string and shown through BaseFragment's
     * showToast.
     */
    override fun showPriceToast(price: Int) {
        val message = getString(R.string.service_price, price)
        showToast(message)
    }

    override fun setOnClickListeners() {
        super.setOnClickListeners()
        // Both extras go to WebViewActivity. If the fragment is detached, context is null and the
        // click does nothing.
        requireView().choose_Seat_rules.setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(
                "TARIFF_URL",
                "https://airline.example/ru/service/seat-selection"
            )
            intent.putExtra(
                "TARIFF_TITLE",
                context?.getString(R.string.choose_seat_rules)
            )
            context?.startActivity(intent)
        }
    }

    override fun showContentView() {
        requireView().content.visible()
        // no_seat_text is looked up in the activity's layout, not in the fragment's view, so the
        // host activity must contain a TextView with that id.
        appCompatActivity().findViewById<TextView>(R.id.no_seat_text).gone()
    }

    override fun hideContentView() {
        requireView().content.gone()
        appCompatActivity().findViewById<TextView>(R.id.no_seat_text).visible()
    }

    /**
     * An index outside the tab range makes getTabAt return null, and nothing happens. Selecting an
     * already selected tab goes to onTabReselected, which does nothing.
     */
    fun nextTab(index: Int) {
        requireView().choose_seat_tab_layout.getTabAt(index)?.select()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The position is read from the TabLayout rather than from the tab argument. The cast
        // requires this fragment to be hosted by ChooseSeatActivity.
        presenter.updateSegment(
            requireView().choose_seat_tab_layout.selectedTabPosition
        )
        (activity as ChooseSeatActivity).updateSegmentIndex(
            requireView().choose_seat_tab_layout.selectedTabPosition
        )
    }
}
