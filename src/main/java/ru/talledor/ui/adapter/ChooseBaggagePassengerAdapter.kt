/*
 * Shows one checkbox row per passenger to toggle either checked or cabin baggage for one flight
 * direction. The adapter hands its direction, baggage-kind flag and callback to every holder it
 * creates. On bind, each holder sets the name, registers the callback and then sets the checkbox
 * from the matching service that ServiceHelper finds for that direction.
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

class ChooseBaggagePassengerAdapter(
    val passengers: List<PassengerViewData>,
    val direction: String,
    private val isCabinBaggage: Boolean,
    private val checkListener: (Int, Boolean) -> Unit
) : RecyclerView.Adapter<ChooseBaggagePassengerAdapter.ViewHolder>() {

    class ViewHolder(
        itemView: View,
        private val direction: String,
        private val isCabinBaggage: Boolean,
        private val checkListener: (Int, Boolean) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(passenger: PassengerViewData, position: Int) {
            // If surname and name are both empty, this gives " ", which is blank, so the fallback
            // label is used; for example, position 0 is shown as passenger 1.
            val name = "${passenger.surname} ${passenger.name}"
            itemView.service_passenger_name.text = name.ifBlank {
                itemView.context.getString(R.string.insurance_activity_passenger, position + 1)
            }
            // The callback gets the adapter position and the new checked state, so the caller maps
            // it back to passengers by index.
            itemView.service_passenger_check.setOnCheckedChangeListener { _, isChecked ->
                checkListener.invoke(position, isChecked)
            }
            if (isCabinBaggage) {
                checkCabinBaggage(passenger)
            } else {
                checkBaggage(passenger)
            }
        }

        private fun checkBaggage(passenger: PassengerViewData) {
            // Only an exact match with DIRECTION.TO's value reads the outbound service; any other
            // direction string reads the BACK service.
            itemView.service_passenger_check.isChecked = if (direction == DIRECTION.TO.value) {
                ServiceHelper.getServiceByDirection(passenger, ServiceType.BAGGAGE, DIRECTION.TO).isChecked
            } else {
                ServiceHelper.getServiceByDirection(passenger, ServiceType.BAGGAGE, DIRECTION.BACK).isChecked
            }
        }

        private fun checkCabinBaggage(passenger: PassengerViewData) {
            itemView.service_passenger_check.isChecked = if (direction == DIRECTION.TO.value) {
                ServiceHelper.getServiceByDirection(passenger, ServiceType.CABIN_BAGGAGE, DIRECTION.TO).isChecked
            } else {
                ServiceHelper.getServiceByDirection(passenger, ServiceType.CABIN_BAGGAGE, DIRECTION.BACK).isChecked
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_service_passenger, false), direction, isCabinBaggage, checkListener)
    }

    override fun getItemCount() = passengers.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(passengers[position], position)
    }

}
