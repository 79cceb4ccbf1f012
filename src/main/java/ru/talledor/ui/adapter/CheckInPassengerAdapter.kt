/*
 * Shows one row per check-in passenger with their name, seats and seat price, and chooses the rest
 * of the row from the hosting activity. On the success screen each row shows a nested list of that
 * passenger's boarding passes. On the details screen it shows registration status and a checkbox.
 * Once bound, any user tap on the checkbox leaves it checked and shows the `only_all_passengers`
 * error through `CheckInDetailsView`, so the host must implement that view.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_check_in_passenger.view.*
import ru.talledor.R
import ru.talledor.mvp.models.PassengerCheckInData
import ru.talledor.mvp.models.SeatService
import ru.talledor.mvp.views.CheckInDetailsView
import ru.talledor.ui.activity.CheckInDetailsActivity
import ru.talledor.ui.activity.CheckInSuccessActivity
import ru.talledor.utils.gone
import ru.talledor.utils.inflate
import ru.talledor.utils.visible

class CheckInPassengerAdapter(private val passengers: List<PassengerCheckInData>) : RecyclerView.Adapter<CheckInPassengerAdapter.CheckInPassengerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckInPassengerViewHolder =
            CheckInPassengerViewHolder(parent.inflate(R.layout.item_check_in_passenger))

    override fun getItemCount(): Int = passengers.size

    override fun onBindViewHolder(holder: CheckInPassengerViewHolder, position: Int) {
        holder.bind(passengers[position])
    }

    inner class CheckInPassengerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(passenger: PassengerCheckInData) {

            itemView.check_in_passenger_name.text = passenger.name + " " + passenger.surname
            // The previous bind's listener forces the box on and raises an error. It must be
            // removed first, otherwise the programmatic `isChecked` changes below would fire it.
            itemView.check_in_checkbox.setOnCheckedChangeListener(null)
            // Views hidden here are never shown again by this method, so one adapter instance
            // serves only one kind of host screen.
            if (itemView.context is CheckInSuccessActivity) {
                itemView.check_in_checkbox.gone()
                itemView.check_in_seat_price.gone()
                itemView.check_in_not_registered.gone()
                itemView.check_in_boarding_passes.visible()
                itemView.check_in_boarding_passes.adapter = CheckInBoardingPassAdapter(passenger.boardingPasses)
                itemView.check_in_boarding_passes.layoutManager = LinearLayoutManager(itemView.context)
            }

            // A passenger who is already checked in is locked as checked. Any other passenger on
            // the details screen is reset to unchecked and editable, because recycled rows may
            // carry the previous state.
            if (passenger.isChecked && itemView.context is CheckInDetailsActivity) {
                itemView.check_in_not_registered.gone()
                itemView.check_in_registered.visible()
                itemView.check_in_checkbox.isChecked = true
                itemView.check_in_checkbox.isEnabled = false
                itemView.check_in_checkbox.isClickable = false
            } else if (itemView.context is CheckInDetailsActivity) {
                itemView.check_in_registered.gone()
                itemView.check_in_not_registered.visible()
                itemView.check_in_checkbox.isChecked = false
                itemView.check_in_checkbox.isEnabled = true
                itemView.check_in_checkbox.isClickable = true
            }

            // This runs after the registration block, so a chosen passenger shows as checked even
            // if not registered.
            if (passenger.isChosen) {
                itemView.check_in_checkbox.isChecked = true
            }

            // Both texts are cleared first so a recycled row never keeps another passenger's
            // seats. A passenger with no seats shows empty fields.
            itemView.check_in_seat.text = ""
            itemView.check_in_seat_price.text = ""
            if (!passenger.seats.isEmpty()) {
                var priceSum = 0
                // Seat numbers are joined with ", " and prices summed. For example, seats 12A at
                // 300 and 12B at 0 give "12A, 12B" and "300". The trailing ", " is cut by the
                // substring. A total of 0 leaves the price blank.
                if (passenger.seats.size > 1) {
                    var seatNumberString = String()
                    for (seat: SeatService in passenger.seats) {
                        seatNumberString += seat.seatNumber + ", "
                        priceSum += seat.price
                    }
                    itemView.check_in_seat.text = seatNumberString.substring(0, seatNumberString.length - 2)
                    if (priceSum != 0) itemView.check_in_seat_price.text = priceSum.toString()
                } else {
                    // For a single seat the number is shown as is, and its price only when
                    // non-zero.
                    val seat = passenger.seats[0]
                    itemView.check_in_seat.text = seat.seatNumber
                    if (seat.price != 0) itemView.check_in_seat_price.text = seat.price.toString()
                }
            }

            // снять отметку нельзя: возвращаем её и показываем ошибку
            itemView.check_in_checkbox.setOnCheckedChangeListener { _, _ ->
                itemView.check_in_checkbox.isChecked = true
                (itemView.context as CheckInDetailsView).errorAlert(R.string.only_all_passengers)
            }
        }
    }
}
