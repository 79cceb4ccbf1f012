/*
 * Lists passengers in seat selection and shows a status for each one. Each row shows a name, or a
 * numbered placeholder, beside a status text whose colour and end icon come from the item. An
 * infant gets its own label, a passenger with a seat gets the seat number and a check mark, and a
 * passenger without a seat gets a "not chosen" label. That label is marked orange if the passenger
 * is active and grey if not.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.item_choose_seat_passenger.view.*

import ru.talledor.R
import ru.talledor.utils.Passcat
import ru.talledor.utils.inflate

class ChooseSeatPassengerAdapter(
    val passengers: List<ChooseSeatPassengerItem>
) : RecyclerView.Adapter<ChooseSeatPassengerAdapter.ChooseSeatPassengerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseSeatPassengerViewHolder {
        return ChooseSeatPassengerViewHolder(parent.inflate(R.layout.item_choose_seat_passenger, false))
    }

    override fun getItemCount() = passengers.size

    override fun onBindViewHolder(holder: ChooseSeatPassengerViewHolder, position: Int) {
        val item = passengers[position]
        holder.bind(item, position)
    }

    class ChooseSeatPassengerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(passenger: ChooseSeatPassengerItem, position: Int) {
            // A blank fullName falls back to the numbered label, so position 2 shows passenger 3.
            if (passenger.fullName.isNotBlank()) {
                itemView.item_choose_seat_passenger_name.text = passenger.fullName
            } else {
                itemView.item_choose_seat_passenger_name.text =
                    itemView.context.getString(R.string.choose_seat_passenger, position + 1)
            }
            val seatNumberColor: Int
            val statusDrawable: Int

            // The infant check comes first, so an infant shows the infant label even if seatNumber
            // is set. Passing 0 as the drawable clears any icon left from a recycled row.
            if (passenger.passengerType == Passcat.INFANT) {
                setContentAndStyle(
                    itemView.context.getString(R.string.choose_seat_passenger_infant),
                    R.color.color_search_text, 0)
            } else if (passenger.seatNumber.isNotEmpty()) {
                seatNumberColor = R.color.color_search_person
                statusDrawable = R.drawable.ic_check
                setContentAndStyle(passenger.seatNumber, seatNumberColor, statusDrawable)
            } else {
                val color: Int
                // With no seat yet, isActive alone decides between accent colour with an orange
                // dot and the person colour with a grey dot.
                if (passenger.isActive) {
                    color = R.color.colorAccent
                    statusDrawable = R.drawable.ic_dot_orange
                    setContentAndStyle(
                        itemView.context.getString(R.string.choose_seat_not_chosen),
                        color, statusDrawable)
                } else {
                    statusDrawable = R.drawable.ic_dot_grey
                    color = R.color.color_search_person
                    setContentAndStyle(
                        itemView.context.getString(R.string.choose_seat_not_chosen),
                        color, statusDrawable)
                }
            }
            // The padding is set on every bind as a raw value of 10 pixels. It is not converted
            // from dp.
            itemView.item_choose_seat_seat_number.compoundDrawablePadding = 10
        }

        /**
         * The colour is applied to both the seat text and the passenger name. rightDrawable is
         * placed in the end (right) slot, and the other slots are cleared.
         */
        private fun setContentAndStyle(text: String, color: Int, rightDrawable: Int) {
            itemView.item_choose_seat_seat_number.text = text
            itemView.item_choose_seat_seat_number.setTextColor(ContextCompat.getColor(itemView.context, color))
            itemView.item_choose_seat_passenger_name.setTextColor(ContextCompat.getColor(itemView.context, color))
            itemView.item_choose_seat_seat_number.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightDrawable, 0)
        }
    }
}
