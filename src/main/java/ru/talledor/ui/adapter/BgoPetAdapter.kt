/*
 * Lists passengers, each with a checkbox for the BGO_PET service in a single direction. Each
 * checkbox starts from the passenger's service state for TO or BACK, and every change reports the
 * row index and new state to `checkListener`.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_service_passenger.view.*
import ru.talledor.R
import ru.talledor.net.getavailability.DIRECTION
import ru.talledor.utils.ServiceHelper
import ru.talledor.utils.inflate

class BgoPetAdapter(
        val passengers: List<PassengerViewData>,
        val direction: String,
        private val checkListener: (passengersIndex: Int, checked: Boolean) -> Unit): RecyclerView.Adapter<BgoPetAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(parent.inflate(R.layout.item_service_passenger), direction, checkListener)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(passenger = passengers[position], passengerIndex = position)
    }

    override fun getItemCount(): Int = passengers.size

    class ViewHolder(itemView: View, private val direction: String, private val checkListener: (Int, Boolean) -> Unit): RecyclerView.ViewHolder(itemView) {
        fun bind(passenger: PassengerViewData, passengerIndex: Int) {
            // If both name parts are empty the result is " ", which is blank, so the numbered
            // fallback label is used: position 0 shows as passenger 1.
            val passengerName = "${passenger.surname} ${passenger.name}"
            itemView.service_passenger_name.text =
                    if (passengerName.isBlank()) itemView.context.getString(R.string.insurance_activity_passenger, passengerIndex + 1)
                    else passengerName
            // This listener is attached before `checkBgoPet` sets the state. If a recycled row's
            // old state differs from this passenger's, binding itself therefore calls
            // `checkListener` with the new state.
            itemView.service_passenger_check.setOnCheckedChangeListener { _, b ->
                checkListener.invoke(passengerIndex, b)
            }
            checkBgoPet(passenger)
        }

        private fun checkBgoPet(passenger: PassengerViewData) {
            // Any direction string other than TO's value is read as BACK.
            itemView.service_passenger_check.isChecked = if (direction == DIRECTION.TO.value) {
                ServiceHelper.getServiceByDirection(passenger, ServiceType.BGO_PET, DIRECTION.TO).isChecked
            } else {
                ServiceHelper.getServiceByDirection(passenger, ServiceType.BGO_PET, DIRECTION.BACK).isChecked
            }
        }
    }
}
