/*
 * Lists the segments of one flight, inflating item_confirmation_flight_detail for each segment and
 * binding it through ConfirmationDetailViewHolder. The segment list is kept by reference, not
 * copied.
 */
package ru.talledor.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import ru.talledor.R
import ru.talledor.utils.inflate

class ConfirmationFlightDetailAdapter(
        private val data : ArrayList<ConfirmationFlightDetailData>
): RecyclerView.Adapter<ConfirmationDetailViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfirmationDetailViewHolder {
        return ConfirmationDetailViewHolder(parent.inflate(R.layout.item_confirmation_flight_detail, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ConfirmationDetailViewHolder, position: Int) {
        // The size is passed along so the holder can tell whether this segment is the last one and
        // should show the arrival date.
        holder.bind(data[position], position, data.size)
    }
}
