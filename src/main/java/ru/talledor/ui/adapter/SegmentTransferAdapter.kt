/*
 * Shows each flight segment of a connecting itinerary as one row in a RecyclerView. The adapter
 * keeps the segment list it is given and hands the segment at each position to its holder. The
 * holder fills in the flight number, aircraft, departure and arrival times and codes, the layover,
 * and an optional stop line.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.item_search_result_transfer.view.*

import ru.talledor.R
import ru.talledor.net.getavailability.Segment
import ru.talledor.utils.DateUtils
import ru.talledor.utils.gone
import ru.talledor.utils.inflate
import ru.talledor.utils.visible

/**
 * The list is read on every bind but never changed here, so edits made to it elsewhere need a
 * notify call before they show.
 */
internal class SegmentTransferAdapter(
    private val data: ArrayList<Segment>
) : RecyclerView.Adapter<SegmentTransferAdapter.TransferHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TransferHolder(parent.inflate(R.layout.item_search_result_transfer, false))

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: TransferHolder, position: Int) {
        holder.bindSegment(data[position])
    }

    class TransferHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bindSegment(segment: Segment) {
            // When the segment has an en-route stop, the row shows its city and duration formatted
            // by DateUtils. Otherwise the line is hidden, which also clears a stop left visible by
            // the previous segment when the holder is reused.
            segment.airStop?.let {
                view.transfer_air_stop.visible()
                view.transfer_air_stop.text = view.context.getString(
                    R.string.air_stop,
                    it.city,
                    DateUtils.convertSecond(it.duration)
                )
            } ?: view.transfer_air_stop.gone()
            view.transfer_flight_number.text =
                view.context.getString(R.string.search_result_format_ak_number)
                    .format(segment.akCode, segment.flightNumber)
            view.transfer_flight_airplane.text =
                view.context.getString(R.string.search_result_format_plane_type)
                    .format(segment.aircraftType)
            view.transfer_flight_container.visible()
            // Both layoverTime and duration are converted to Long before DateUtils.convertSecond
            // formats them.
            view.flight_transfer_time_view.text =
                view.context.getString(R.string.search_result_transfer_time)
                    .format(DateUtils.convertSecond(segment.layoverTime.toLong()))
            view.transfer_flight__time_view.text = DateUtils.convertSecond(segment.duration.toLong())
            view.transfer_flight_depart_time_view.text = segment.departTime
            view.transfer_flight_depart_code_view.text = segment.departPointCode
            view.transfer_flight_arrive_time_view.text = segment.arriveTime
            view.transfer_flight_arrive_code_view.text = segment.arrivePointCode
        }
    }
}
