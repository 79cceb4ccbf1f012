/*
 * Declares a seat screen fed with SeatLine rows, a nullable chosen Seat, a passenger with its
 * model, a price and a toolbar title.
 */
package ru.talledor.mvp.views

import ru.talledor.mvp.models.CheckInChooseSeatModel
import ru.talledor.mvp.models.PassengerCheckInData
import ru.talledor.mvp.models.Seat
import ru.talledor.mvp.models.SeatLine

interface CheckInChooseSeatView : BaseView {

    fun setSeatLines(seatLines: List<SeatLine>)
    /**
     * Seat is nullable, so implementations must handle a passenger with no seat.
     */
    fun setPassengerSeat(seat: Seat?)
    /**
     * The button state comes from two flags: whether a seat is chosen and whether this is the last
     * segment.
     */
    fun setButton(isSeatChosen: Boolean, isLastSegment: Boolean)
    fun updateToolbarTitle(title: String)
    fun setPassenger(passenger: PassengerCheckInData, model: CheckInChooseSeatModel)
    fun setPrice(price: Int)
    /**
     * Takes no data, so the implementation refreshes from what it already holds.
     */
    fun notifyAdapter()
}
