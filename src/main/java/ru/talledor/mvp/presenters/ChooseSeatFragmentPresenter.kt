/*
 * Drives seat selection across flight segments. Fragment arguments supply passengers, route
 * labels, per-segment seat rows and already chosen seat services, and these are loaded into the
 * model. Seat clicks then assign or release a seat for the active passenger. The model's
 * seatServices list records every chosen seat, and passenger seat numbers, seat isChosen flags and
 * the host activity's price are kept in step with it. The view is cast to ChooseSeatFragment to
 * reach its adapters and activity, so onViewCreated must run before clicks or updateSegment.
 */
package ru.talledor.mvp.presenters

import android.os.Bundle

import java.util.Locale

import ru.talledor.mvp.models.ChooseSeatFragmentModel
import ru.talledor.mvp.models.Seat
import ru.talledor.mvp.models.SeatLine
import ru.talledor.mvp.models.SeatService
import ru.talledor.mvp.views.ChooseSeatFragmentView
import ru.talledor.ui.activity.ChooseSeatActivity
import ru.talledor.ui.adapter.ChooseSeatPassengerItem
import ru.talledor.ui.adapter.ConfirmationFlightDetailData
import ru.talledor.ui.adapter.PassengerViewData
import ru.talledor.ui.fragment.ChooseSeatFragment
import ru.talledor.utils.Passcat

class ChooseSeatFragmentPresenter(private val mvpView: ChooseSeatFragmentView) : BasePresenter<ChooseSeatFragmentView>(mvpView) {

    private val model: ChooseSeatFragmentModel = ChooseSeatFragmentModel()
    /**
     * Holds the last seat assigned by a click, paired with previousPassenger. Together they let a
     * click with no active passenger move that passenger's seat. Both are cleared on any uncheck
     * or segment switch.
     */
    var previousSeat: Seat? = null
    var previousPassenger: ChooseSeatPassengerItem? = null
    /**
     * While true, a seat click that finds no active passenger does nothing. It is set after stored
     * services load, after any release and on every segment switch.
     */
    var infiniitySelectBlocker: Boolean = false

    fun onViewCreated(arguments: Bundle?) {
        arguments?.let {
            val passengers = (it.getSerializable("PASSENGERS") as ArrayList<PassengerViewData>).toList()
            val confirmationFlightDetailData = (it.getSerializable("CHOOSE_SEAT_FRAGMENT_FLIGHT_DETAILS") as ArrayList<ConfirmationFlightDetailData>).toList()
            val seatLines = (it.getSerializable("CHOOSE_SEAT_FRAGMENT_SEAT_LINES") as ArrayList<List<SeatLine>>).toList()
            val seatServices = it.getSerializable("CHOOSE_SEAT_FRAGMENT_SEAT_SERVICES") as ArrayList<SeatService>
            // Each passenger starts inactive with an empty seat number.
            val chooseSeatPassengerItems = passengers.map { passenger ->
                ChooseSeatPassengerItem(
                        "${passenger.surname} ${passenger.name}",
                        passenger.passengerId,
                        passenger.passengerType, "",
                        false)
            }
            // Builds tab labels by lowercasing with the Russian locale and capitalizing, e.g.
            // MOSCOW and SOCHI become "Moscow - Sochi".
            val departCities = confirmationFlightDetailData.map { detail ->
                val departCity = "${detail.departCity.toLowerCase(Locale("ru"))
                        .capitalize()} - " +
                        detail.arriveCity.toLowerCase(Locale("ru")).capitalize()
                departCity
            }

            model.apply {
                this.segmentSeatLines = seatLines
                this.passengers = chooseSeatPassengerItems
                this.depArrCities = departCities
                this.seatServices = seatServices
            }

            mvpView.showTabs(model.depArrCities)
            mvpView.showPassengers(model.passengers)
            mvpView.showSeats(model.segmentSeatLines[model.currentSegment])
            // With a zero price, the activity receives only the loaded services.
            updateFinalPrice(0)
            mvpView.setOnClickListeners()
            if (model.seatServices.isNotEmpty()) infiniitySelectBlocker = true
        }
    }

    fun populatePassengers() {
        // The segment id comes from the first seat of the first row. An empty segment gives null,
        // so no service matches and every seat number is cleared.
        val selectedSegment = model.segmentSeatLines[model.currentSegment]
                .let {
                    if (it.isEmpty()) null
                    else it
                }?.let { it[0].seats[0].segmentId }

        // Active flags are reset, then each passenger takes the first stored service for them on
        // this segment.
        for (passengeritem in model.passengers) {
            passengeritem.isActive = false
            val avaliableService: SeatService? = model.seatServices.firstOrNull { service ->
                (service.passengerId == passengeritem.passengerId && service.segmentId == selectedSegment)
            }
            if(avaliableService != null) {
                passengeritem.seatNumber = avaliableService.seatNumber
            } else {
                passengeritem.seatNumber = ""
            }
        }
        // The first unseated passenger becomes active, or none if everyone is seated.
        setNewActivePassenger()

        (mvpView as ChooseSeatFragment)
                .passengerAdapter.notifyDataSetChanged()
    }

    /**
     * Hides the seat map for an empty segment. Otherwise it marks seats that match a stored
     * service by number and segment. Seats are only ever set chosen here, never cleared.
     */
    fun populateSeatLines(seatLines: List<SeatLine>) {
        if (seatLines.isEmpty()) mvpView.hideContentView()
        else {
            mvpView.showContentView()

            val availableSeats = seatLines.flatMap { it.seats }

            for (seat in availableSeats) {
                val matchedSeatService = model.seatServices.firstOrNull {seatService ->
                    (seatService.seatNumber == seat.freeText) && (seatService.segmentId == seat.segmentId)
                }
                if (matchedSeatService != null) {
                    seat.isChosen = true
                }
            }
        }
    }

    fun onSeatClick(seat: Seat) {
        if (!seat.isChosen) {
            // Infants never receive a seat. The active passenger gets it, or else the last
            // non-infant passenger, but only while infiniitySelectBlocker is false.
            val sourcePassenger: ChooseSeatPassengerItem? = model.passengers
                    .firstOrNull { it.isActive && it.passengerType != Passcat.INFANT }

            val targetPassenger: ChooseSeatPassengerItem? = model.passengers
                    .lastOrNull { it.passengerType != Passcat.INFANT }

            (sourcePassenger ?: targetPassenger)?.let { activePassenger ->
                if (!(sourcePassenger == null && (targetPassenger == null || infiniitySelectBlocker))) {
                    val newSeatService = SeatService(id = seat.serviceId, seatNumber = seat.freeText,
                            segmentId = seat.segmentId, passengerId = activePassenger.passengerId, price = seat.price)

                    // If the fallback passenger took the previous click's seat, that seat is
                    // released first, so repeated clicks move one seat. Example: everyone is
                    // seated and P took 12A, so clicking 14C releases 12A for P and assigns 14C.
                    if(previousSeat != null && sourcePassenger == null && previousPassenger!!.passengerId == targetPassenger?.passengerId) {
                        uncheckSeat(previousSeat!!, activePassenger.passengerId)
                        previousSeat = null
                        previousPassenger = null
                    }

                    // The price delta is sent only after the service is added, so the activity
                    // sees the updated list.
                    model.seatServices.add(newSeatService)
                    seat.isChosen = true
                    activePassenger.seatNumber = seat.freeText
                    activePassenger.isActive = false
                    setNewActivePassenger()
                    updateFinalPrice(seat.price)
                    updateAdapters()
                    mvpView.showPriceToast(seat.price)
                    // This seat is remembered for the fallback move described above.
                    previousSeat = seat
                    previousPassenger = activePassenger
                }
            }
        } else {
            // Clicking a chosen seat releases it and turns on the blocker.
            uncheckSeat(seat)
            infiniitySelectBlocker = true
        }

    }

    /**
     * Releases the first service matching this seat and segment. A non-empty passId also restricts
     * the match to that passenger. The owning passenger becomes the only active one, the activity
     * is told of the removal and the price drops by the seat price. The loop breaks right after
     * removing, so the modified list is not iterated further. With no match, only the
     * previous-click memory is cleared.
     */
    fun uncheckSeat(seat: Seat, passId: String = "") {
        previousSeat = null
        previousPassenger = null
        for (sm in model.seatServices.withIndex()) {
            val value = sm.value
            if (value.seatNumber == seat.freeText
                    && value.segmentId == seat.segmentId
                    && if (passId != "") value.passengerId == passId else true) {
                seat.isChosen = false
                val activePassenger = model.passengers.firstOrNull{ it.isActive }
                activePassenger?.isActive = false
                val passengerReference: ChooseSeatPassengerItem? = model.passengers
                        .firstOrNull { it.passengerId == sm.value.passengerId }
                passengerReference?.let{
                    it.seatNumber = ""
                    it.isActive = true
                }

                model.seatServices.remove(value)
                ((mvpView as ChooseSeatFragment)
                        .activity as? ChooseSeatActivity)
                        ?.onRemoveSeatService(value)
                updateAdapters()
                updateFinalPrice(-seat.price)
                break
            }
        }
    }

    /**
     * Sets the segment before populatePassengers so seat numbers come from the new segment. It
     * swaps the adapter's rows before populateSeatLines marks chosen seats on them.
     */
    fun updateSegment(index: Int) {
        previousSeat = null
        previousPassenger = null
        infiniitySelectBlocker = true
        model.currentSegment = index
        (mvpView as ChooseSeatFragment)
                .seatLineAdapter.seatLines = model.segmentSeatLines[model.currentSegment]
        populatePassengers()
        populateSeatLines(model.segmentSeatLines[model.currentSegment])

    }

    /**
     * Passes the full service list plus a delta: a positive price on add, a negative price on
     * release and 0 at load.
     */
    private fun updateFinalPrice(seatPrice: Int) {
        ((mvpView as ChooseSeatFragment)
                .activity as? ChooseSeatActivity)
                ?.onUpdateFinalPrice(model.seatServices, seatPrice)
    }

    private fun updateAdapters() {
        (mvpView as ChooseSeatFragment)
                .seatLineAdapter.notifyDataSetChanged()
        (mvpView as ChooseSeatFragment)
                .passengerAdapter.notifyDataSetChanged()
    }

    /**
     * Uses an empty seat number to mean the passenger is still waiting for a seat.
     */
    private fun setNewActivePassenger() {
        val nextActivePassenger = model.passengers.firstOrNull { it.seatNumber == "" }
        nextActivePassenger?.isActive = true
    }
}
