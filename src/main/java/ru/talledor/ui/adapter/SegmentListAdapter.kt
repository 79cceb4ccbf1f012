/*
 * Lists schedule segments from the local database as read-only rows, copying the flight code,
 * plane code, times and airport codes of each Segment into a cached set of TextViews. Rows are
 * static and have no click handling.
 */
package ru.talledor.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.talledor.R
import ru.talledor.db.entitites.Segment

/**
 * list is a public var, but assigning it does not notify. The caller must call a notify method for
 * the new rows to appear.
 */
class SegmentListAdapter(var list: List<Segment>) :
    RecyclerView.Adapter<SegmentListAdapter.SegmentsViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegmentsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_schedules_segment_item, parent, false)
        return SegmentsViewHolder(view)
    }

    override fun onBindViewHolder(holder: SegmentsViewHolder, position: Int) {
        val segment = list[position]

        holder.flightNumber.text = segment.flightCode

        holder.planeNumber.text = segment.planeCode

        holder.departTime.text = segment.departureTime
        holder.arriveTime.text = segment.arrivalTime

        holder.cityCodeDepart.text = segment.departureAirportCode
        holder.cityCodeArrive.text = segment.arrivalAirportCode

    }

    override fun getItemCount(): Int = list.size

    /**
     * The six TextViews are looked up once when the holder is created, so binding only sets text
     * and does no view searches.
     */
    class SegmentsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val flightNumber: TextView = itemView.findViewById(R.id.order_flight_number_to)
        val planeNumber: TextView = itemView.findViewById(R.id.order_plane_number_to)
        val departTime: TextView = itemView.findViewById(R.id.order_flight_depart_time_to)
        val arriveTime: TextView = itemView.findViewById(R.id.order_flight_arrive_time_to)
        val cityCodeDepart: TextView = itemView.findViewById(R.id.order_flight_depart_code_to)
        val cityCodeArrive: TextView = itemView.findViewById(R.id.order_flight_arrive_code_to)
    }
}
