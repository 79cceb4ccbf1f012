/*
 * Shows the segments of an exchanged itinerary on a confirmation screen, one row per Segment in
 * list order. The adapter holds the segment list and the values shared by the whole route: tariff
 * name, arrival date and total time. The inner holder reads those values straight from the
 * adapter. It uses the row position to choose what to show: the tariff name only on row 0, and the
 * arrival date and total duration only on the last row.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.item_confirmation_flight_detail.view.*

import ru.talledor.R
import ru.talledor.ui.adapter.AirStop
import ru.talledor.net.getavailability.Segment
import ru.talledor.utils.DateUtils
import ru.talledor.utils.gone
import ru.talledor.utils.inflate
import ru.talledor.utils.visible

/**
 * arrivalDate and totalTime are read only when the last row binds. totalTime must be a
 * whole-number string, since toLong throws NumberFormatException on anything else.
 */
class ConfirmExchangeSegmentAdapter(
    private val arrivalDate: String,
    private val totalTime: String,
    private val segments: List<Segment>,
    private val tariffName: String
) : RecyclerView.Adapter<ConfirmExchangeSegmentAdapter.DetailOrderSegmentsHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailOrderSegmentsHolder {
        return DetailOrderSegmentsHolder(parent.inflate(R.layout.item_confirmation_flight_detail))
    }

    override fun getItemCount(): Int = segments.size

    override fun onBindViewHolder(holder: DetailOrderSegmentsHolder, position: Int) {
        holder.bind(segments[position], position)
    }

    /**
     * Declared inner so bind can read tariffName, arrivalDate, totalTime and segments.size from
     * the adapter without passing them in.
     */
    inner class DetailOrderSegmentsHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Every optional block is set to shown or hidden on each bind, in both branches, because a
         * recycled row still carries the state of the segment it showed before.
         */
        fun bind(item: Segment, position: Int) {
            with(item) {
                val airStop: AirStop? = item.airStop
                itemView.tariff_name_view.text = tariffName
                itemView.flight_number_view.text = "$akCode $flightNumber"
                itemView.fight_name_view.text = "• $aircraftType"
                // The tariff name is shown only above the first segment
                if (position != 0) {
                    itemView.tariff_name_view.gone()
                } else {
                    itemView.tariff_name_view.visible()
                }
                itemView.depart_code_view.text = departPointCode
                itemView.depart_airport_view.text = departAirportName
                itemView.depart_city_view.text = departCityName
                itemView.depart_time_view.text = departTime
                itemView.arrive_code_view.text = arrivePointCode
                itemView.arrive_airport_view.text = arriveAirportName
                itemView.arrive_city_view.text = arriveCityName
                itemView.arrive_time_view.text = arriveTime
                // duration goes through toLong, so a non-numeric string makes this bind throw.
                itemView.time_duration_view.text = DateUtils.convertSecond(duration.toLong())

                // Only the exact string "0" hides the transfer block. Any other value, such as
                // "45", is put into the search_result_transfer_time string and shown.
                if (layoverTime == "0") {
                    itemView.wrapper_transfer_time_block.gone()
                } else {
                    itemView.wrapper_transfer_time_block.visible()
                    itemView.flight_transfer_time_view.text =
                        itemView.resources.getString(
                            R.string.search_result_transfer_time, layoverTime
                        )
                }

                // Arrival date and total duration are shown only below the last segment
                if (position == segments.size - 1) {
                    itemView.wrapper_arrive_date.visible()
                    itemView.flight_date_arrive_view.text =
                        itemView.resources.getString(
                            R.string.confirmation_format_plane_type,
                            DateUtils.getDateOrder(DateUtils.getDateFromSoapRequest(arrivalDate))
                        )
                    // With three segments, only the row at position 2 reaches this branch, so the
                    // date parsing and the totalTime conversion run only when that row binds.
                    itemView.flight_total_duration_view.text = DateUtils.convertSecond(totalTime.toLong())
                } else {
                    itemView.wrapper_arrive_date.gone()
                }

                // airStop was read before any other field; when it is null the label is hidden,
                // otherwise its city is shown through order_air_stop.
                if (airStop != null) {
                    itemView.air_stop.visible()
                    itemView.air_stop.text = itemView.resources.getString(R.string.order_air_stop, airStop.city)
                } else {
                    itemView.air_stop.gone()
                }
            }
        }
    }
}
