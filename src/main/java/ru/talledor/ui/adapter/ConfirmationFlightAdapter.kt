/*
 * Shows one row per ConfirmationFlightData entry, inflating item_confirmation_flight for each row
 * and handing the entry to ConfirmationFlightViewHolder. The list is kept by reference, so later
 * edits appear only after the adapter is notified.
 */
package ru.talledor.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import ru.talledor.R
import ru.talledor.utils.inflate

class ConfirmationFlightAdapter(
        private val data: ArrayList<ConfirmationFlightData>
): RecyclerView.Adapter<ConfirmationFlightViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfirmationFlightViewHolder {
        return ConfirmationFlightViewHolder(parent.inflate(R.layout.item_confirmation_flight, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ConfirmationFlightViewHolder, position: Int) {
        // Unlike the detail adapter, this passes only the item, with no position.
        holder.bind(data[position])
    }
}
