/*
 * Shows one row per passenger for a single service kind, chosen when the adapter is built, and
 * binds a switch and a price from that passenger's matching service entry. Assigning `passengers`
 * redraws every row. `onBindViewHolder` hands each row to the holder's `bind`, which picks one
 * bind routine from `serviceType`. Each switch writes its state straight into the shared service
 * object. The total for that kind is then recomputed over all passengers and sent through
 * `priceChanged`. Common and momental insurance exclude each other, both on screen and in the
 * data.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.talledor.R
import ru.talledor.utils.gone
import ru.talledor.utils.inflate
import ru.talledor.utils.visible

/**
 * `serviceType` decides which bind routine every row uses. `priceChanged` receives the summed
 * price of checked services after each toggle.
 */
class PassengerInsuranceAdapter(
    val serviceType: ServiceType,
    val priceChanged: (Int) -> Unit
) : RecyclerView.Adapter<PassengerInsuranceAdapter.PassengerInsuranceViewHolder>() {

    var passengers = emptyList<PassengerViewData>()
        set(value) {
            // The setter redraws only when the whole list is replaced. Toggles change service
            // objects inside the list without a redraw, since the switch already shows the new
            // state.
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PassengerInsuranceViewHolder {
        // One layout holds both `insurance_group` and `switch_service_container`. Each bind
        // routine shows the views its service kind needs and hides `switch_service_container` or
        // `insurance_group` as fits.
        return PassengerInsuranceViewHolder(parent.inflate(R.layout.item_service_switch, false))
    }

    override fun getItemCount(): Int = passengers.size

    override fun onBindViewHolder(holder: PassengerInsuranceViewHolder, position: Int) {
        // The position is passed on so that passengers without a name get a numbered label.
        holder.bind(passengers[position], position)
    }

    inner class PassengerInsuranceViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(passenger: PassengerViewData, position: Int) {
            // Any `serviceType` other than these five leaves the row exactly as inflated.
            when (serviceType) {
                ServiceType.INSURANCE -> bindCommonInsurance(passenger, position)
                ServiceType.INSURANCE_MOMENTAL -> bindMomentalInsurance(passenger, position)
                ServiceType.CANCEL_INSURACNE -> bindCancelInsurance(passenger, position)
                ServiceType.COVID -> bindCovidInsurance(passenger, position)
                ServiceType.MEDICINE -> bindMedicineInsurance(passenger, position)
                else -> {}
            }
        }

        private fun bindCommonInsurance(passenger: PassengerViewData, position: Int) {
            itemView.findViewById<ConstraintLayout>(R.id.insurance_group).visible()
            itemView.findViewById<ConstraintLayout>(R.id.switch_service_container).gone()
            // If the passenger has no common insurance entry, only the two visibility calls above
            // run, and the switch and price views keep whatever they last showed.
            val commonInsurance = passenger.services.firstOrNull {
                it.type == ServiceType.INSURANCE.type
            }
            // The momental entry is looked up only so that checking common insurance can clear it.
            val momentalInsurance = passenger.services.firstOrNull {
                it.type == ServiceType.INSURANCE_MOMENTAL.type
            }
            if (commonInsurance != null) {
                itemView.findViewById<LinearLayout>(R.id.insurance_common_group).visible()
                val insuranceSwitch = itemView.findViewById<SwitchCompat>(R.id.insurance_switch)
                insuranceSwitch.visible()
                insuranceSwitch.text = getPassengerName(passenger, position)
                // The old listener is removed before restoring the stored state. Otherwise, on a
                // recycled view, setting `isChecked` would fire the previous passenger's listener
                // and change that passenger's data and the total.
                insuranceSwitch.setOnCheckedChangeListener(null)
                insuranceSwitch.isChecked = commonInsurance.isChecked
                insuranceSwitch.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        // Setting `ip_switch` here fires whatever listener that view carries at
                        // the moment. The explicit reset below clears the momental entry in the
                        // data either way.
                        itemView.findViewById<SwitchCompat>(R.id.ip_switch).isChecked = false
                    }
                    commonInsurance.isChecked = isChecked
                    // The reset happens only when common insurance is turned on. Turning it off
                    // leaves the momental choice as it is.
                    if (momentalInsurance != null && isChecked && momentalInsurance.isChecked) {
                        momentalInsurance.isChecked = false
                    }
                    // `changeFinalPrice` groups both insurance kinds, so the reported total also
                    // counts checked momental entries.
                    changeFinalPrice(ServiceType.INSURANCE)
                }
                val priceTextView = itemView.findViewById<TextView>(R.id.insurance_service_price)
                priceTextView.visible()
                priceTextView.text =
                    itemView.resources.getString(R.string.service_price, commonInsurance.price)
            }
        }

        private fun bindMomentalInsurance(passenger: PassengerViewData, position: Int) {
            // This mode shows `ip_group` and hides the common group. `insurance_group` keeps
            // whatever visibility it already had.
            itemView.findViewById<LinearLayout>(R.id.insurance_common_group).gone()
            itemView.findViewById<ConstraintLayout>(R.id.switch_service_container).gone()
            val momentalInsurance = passenger.services.firstOrNull {
                it.type == ServiceType.INSURANCE_MOMENTAL.type
            }
            val commonInsurance = passenger.services.firstOrNull {
                it.type == ServiceType.INSURANCE.type
            }
            if (momentalInsurance != null) {
                itemView.findViewById<LinearLayout>(R.id.ip_group).visible()
                val ipSwitch = itemView.findViewById<SwitchCompat>(R.id.ip_switch)
                ipSwitch.text = getPassengerName(passenger, position)
                ipSwitch.setOnCheckedChangeListener(null)
                ipSwitch.isChecked = momentalInsurance.isChecked
                ipSwitch.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        // This mirrors common insurance: turning momental on clears the common
                        // switch, and the lines below clear the common entry.
                        itemView.findViewById<SwitchCompat>(R.id.insurance_switch).isChecked = false
                    }
                    momentalInsurance.isChecked = isChecked
                    if (commonInsurance != null && isChecked && commonInsurance.isChecked) {
                        commonInsurance.isChecked = false
                    }
                    changeFinalPrice(ServiceType.INSURANCE_MOMENTAL)
                }
                // Unlike the common path, the price view's visibility is not set here.
                itemView.findViewById<TextView>(R.id.ip_service_price).text = itemView.resources.getString(R.string.service_price, momentalInsurance.price)
            }
        }

        /**
         * Cancel insurance reuses the common insurance switch and price views.
         */
        private fun bindCancelInsurance(passenger: PassengerViewData, position: Int) {
            itemView.findViewById<ConstraintLayout>(R.id.insurance_group).visible()
            itemView.findViewById<ConstraintLayout>(R.id.switch_service_container).gone()
            val cancelInsurance = passenger.services.firstOrNull {
                it.type == ServiceType.CANCEL_INSURACNE.type
            }
            if (cancelInsurance != null) {
                itemView.findViewById<LinearLayout>(R.id.insurance_common_group).visible()
                val insuranceSwitch = itemView.findViewById<SwitchCompat>(R.id.insurance_switch)
                insuranceSwitch.visible()
                insuranceSwitch.text = getPassengerName(passenger, position)
                insuranceSwitch.setOnCheckedChangeListener(null)
                insuranceSwitch.isChecked = cancelInsurance.isChecked
                insuranceSwitch.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        // Only the `ip_switch` view is cleared. No other service entry is reset in
                        // the data, because this routine looks up no second entry.
                        itemView.findViewById<SwitchCompat>(R.id.ip_switch).isChecked = false
                    }
                    cancelInsurance.isChecked = isChecked
                    changeFinalPrice(ServiceType.CANCEL_INSURACNE)
                }
                val priceTextView = itemView.findViewById<TextView>(R.id.insurance_service_price)
                priceTextView.visible()
                priceTextView.text =
                    itemView.resources.getString(R.string.service_price, cancelInsurance.price)
            }
        }

        private fun bindCovidInsurance(passenger: PassengerViewData, position: Int) {
            itemView.findViewById<ConstraintLayout>(R.id.insurance_group).gone()
            itemView.findViewById<ConstraintLayout>(R.id.switch_service_container).visible()
            // `single` throws unless the passenger has exactly one COVID entry, so every passenger
            // shown in this mode must carry one.
            val covidInsurance = passenger.services.single { it.type == ServiceType.COVID.type }
            itemView.findViewById<TextView>(R.id.switch_passenger_name).text =
                getPassengerName(passenger, position)
            // The price is built inline with a fixed currency suffix, not with the `service_price`
            // resource that the insurance paths use.
            itemView.findViewById<TextView>(R.id.switch_service_price).text =
                "${covidInsurance.price} руб"
            // This clears the listener before restoring the state, for the same recycled-row
            // reason as in the common insurance path.
            itemView.findViewById<SwitchCompat>(R.id.switch_service_check).setOnCheckedChangeListener(null)
            itemView.findViewById<SwitchCompat>(R.id.switch_service_check).isChecked =
                covidInsurance.isChecked
            itemView.findViewById<SwitchCompat>(R.id.switch_service_check).setOnCheckedChangeListener { _, isChecked ->
                covidInsurance.isChecked = isChecked
                changeFinalPrice(ServiceType.COVID)
            }
        }

        private fun bindMedicineInsurance(passenger: PassengerViewData, position: Int) {
            itemView.findViewById<ConstraintLayout>(R.id.insurance_group).gone()
            itemView.findViewById<ConstraintLayout>(R.id.switch_service_container).visible()
            val medicineInsurance =
                passenger.services.single { it.type == ServiceType.MEDICINE.type }
            itemView.findViewById<TextView>(R.id.switch_passenger_name).text =
                getPassengerName(passenger, position)
            itemView.findViewById<TextView>(R.id.switch_service_price).text =
                "${medicineInsurance.price} руб"
            itemView.findViewById<SwitchCompat>(R.id.switch_service_check).setOnCheckedChangeListener(null)
            itemView.findViewById<SwitchCompat>(R.id.switch_service_check).isChecked =
                medicineInsurance.isChecked
            itemView.findViewById<SwitchCompat>(R.id.switch_service_check)
                .setOnCheckedChangeListener { _, isChecked ->
                    medicineInsurance.isChecked = isChecked
                    changeFinalPrice(ServiceType.MEDICINE)
                }
        }

        // Both insurance kinds share one total; other services are summed by their own type
        private fun changeFinalPrice(serviceType: ServiceType) {
            // The sum runs over every passenger, not only this row. For example, in an insurance
            // mode with a checked common entry at 300, a checked momental entry at 200 and an
            // unchecked common entry at 300, the total is 500. For COVID, only checked COVID
            // entries are summed. If nothing is checked, 0 is sent.
            priceChanged.invoke(passengers.map { it.services }.flatten().filter {
                if (serviceType == ServiceType.INSURANCE || serviceType == ServiceType.INSURANCE_MOMENTAL) {
                    it.type == ServiceType.INSURANCE.type || it.type == ServiceType.INSURANCE_MOMENTAL.type
                } else {
                    it.type == serviceType.type
                }
            }.filter { it.isChecked }.sumBy { it.price })
        }

        private fun getPassengerName(passenger: PassengerViewData, position: Int): String {
            // For example, a passenger at position 0 with an empty name and surname gets
            // `insurance_activity_passenger` filled with 1. When only one of the two is empty, the
            // label has a leading or trailing space.
            return if (passenger.name.isEmpty() && passenger.surname.isEmpty()) itemView.resources.getString(
                R.string.insurance_activity_passenger,
                position + 1
            ) else "${passenger.surname} ${passenger.name}"
        }
    }
}
