/*
 * Shows the passengers that can be exchanged as a list of check boxes and sends each tick or
 * untick to the callback given at construction. The ListAdapter compares submitted lists with
 * ExchangePassengerDiff. onCreateViewHolder inflates a row, and onBindViewHolder passes the item
 * and the callback to the holder's bind. A passenger's attached infant shares the passenger's
 * check box, so one tick can produce a second callback.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.checkbox.MaterialCheckBox

import ru.talledor.R
import ru.talledor.utils.inflate
import ru.talledor.utils.visible

class ExchangePassengerAdapter(private val onPassengerChecked: (currentId: String, currentType: String, isAdd: Boolean) -> Unit): ListAdapter<ExchangePassengerItem, ExchangePassengerAdapter.ExchangePassengerViewHolder>(
    ExchangePassengerDiff()
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExchangePassengerViewHolder {
        parent.inflate(R.layout.item_exchange_passenger).let {
            return ExchangePassengerViewHolder(it)
        }
    }

    override fun onBindViewHolder(holder: ExchangePassengerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onPassengerChecked)
    }

    class ExchangePassengerViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        fun bind(passenger: ExchangePassengerItem, onPassengerChecked: (currentId: String, currentType: String, isAdd: Boolean) -> Unit) {
            with(itemView) {
                findViewById<TextView>(R.id.exchange_passenger_name).text = passenger.name
                findViewById<TextView>(R.id.exchange_passenger_type).text = passenger.type
                // Hide the infant block first, so a recycled row that showed an infant does not
                // keep showing it for a passenger without one.
                findViewById<LinearLayout>(R.id.exchange_passenger_infant).visibility = View.GONE
                passenger.infant?.let {
                    findViewById<LinearLayout>(R.id.exchange_passenger_infant).visible()
                    findViewById<TextView>(R.id.exchange_infant_name).text = it.name
                }
                // Each check change calls the callback once for the passenger. If an infant is
                // attached, it calls the callback again with the infant's id and a fixed type
                // string, with the same isAdd flag.
                findViewById<MaterialCheckBox>(R.id.cb_exchange_passenger).setOnCheckedChangeListener { _, isChecked ->
                    onPassengerChecked(passenger.id, passenger.type, isChecked)
                    passenger.infant?.let {
                        onPassengerChecked(it.id, "Младенец", isChecked)
                    }
                }
            }
        }
    }
}
