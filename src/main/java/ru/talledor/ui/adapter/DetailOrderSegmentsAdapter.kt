/*
 * Renders an order's flight segments as one RecyclerView row per Segment, filling airport codes,
 * names, cities, times and duration from each segment. The holder is an inner class because bind
 * needs adapter state: the segments list for its last index, plus arrivalDate and totalTime. The
 * row's position and the segment's data decide which optional blocks appear. The tariff name shows
 * on the first row and the arrival date with total duration on the last. A layover block shows
 * when the layover is non-zero, and an air-stop line shows when the segment has one. Each of these
 * blocks is set to visible or gone on every bind, so recycled rows carry over no visibility.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.item_confirmation_flight_detail.view.*

import ru.talledor.R
import ru.talledor.db.entitites.Segment
import ru.talledor.utils.gone
import ru.talledor.utils.inflate
import ru.talledor.utils.visible

class DetailOrderSegmentsAdapter(
        private val departureDate: String,
        private val arrivalDate: String,
        private val totalTime: String,
        private val segments: List<Segment>) : RecyclerView.Adapter<DetailOrderSegmentsAdapter.DetailOrderSegmentsHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailOrderSegmentsHolder {
        return DetailOrderSegmentsHolder(parent.inflate(R.layout.item_confirmation_flight_detail))
    }

    override fun onBindViewHolder(holder: DetailOrderSegmentsHolder, position: Int) {
        holder.bind(segments[position], position)
    }

    override fun getItemCount() = segments.size

    /**
     * Being inner, the holder keeps a reference to the adapter, which is how bind reads segments,
     * arrivalDate and totalTime.
     */
    inner class DetailOrderSegmentsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(segment: Segment, index: Int) = with(itemView) {
            val airStop = segment.airStop

            flight_number_view.text = segment.planeCode
            flight_number_view.text = segment.flightCode

            // With three segments, index 0 shows the tariff name, and indices 1 and 2 hide it. The
            // text is still assigned below even when the view is hidden.
            if(index != 0){
                tariff_name_view.gone()
            }else{
                tariff_name_view.visible()
            }

            tariff_name_view.text = segment.tariffName

            depart_code_view.text = segment.departureAirportCode
            depart_airport_view.text = segment.departureAirportName
            depart_city_view.text = segment.departureCity
            depart_time_view.text = segment.departureTime
            arrive_code_view.text = segment.arrivalAirportCode
            arrive_airport_view.text = segment.arrivalAirportName
            arrive_city_view.text = segment.arrivalCity
            arrive_time_view.text = segment.arrivalTime
            time_duration_view.text = segment.totalSegmentTime

            // The block is hidden only when layoverTime equals exactly one of these two literal
            // strings; any other value shows it and is passed as the argument of
            // search_result_transfer_time.
            if(segment.layoverTime != "0м" && segment.layoverTime != "0 мин"){
                wrapper_transfer_time_block.visible()
                flight_transfer_time_view.text = resources.getString(R.string.search_result_transfer_time, segment.layoverTime)
            }else {
                wrapper_transfer_time_block.gone()
            }

            // With a single segment, index 0 is also lastIndex, so that one row shows both the
            // tariff name and the arrival date with total duration.
            if(index == segments.lastIndex){
                wrapper_arrive_date.visible()
                flight_date_arrive_view.text = resources.getString(R.string.confirmation_format_plane_type, arrivalDate)
                flight_total_duration_view.text = totalTime
            }else{
                wrapper_arrive_date.gone()
            }

            // airStop is nullable. When it is present, its city is the argument of the
            // order_air_stop format string.
            if(airStop != null) {
                air_stop.visible()
                air_stop.text = resources.getString(R.string.order_air_stop, airStop.city)
            }else {
                air_stop.gone()
            }
        }
    }
}
