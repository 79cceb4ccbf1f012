/*
 * Fills one flight segment row with departure, flight, arrival and tariff details, and shows
 * either a layover block or a total-duration block. ConfirmationFlightDetailAdapter creates these
 * holders and passes each segment's index and the list size to bind. This lets only the final row
 * show the arrival date. Tapping the tariff line sends the fare key and tariff name to the hosting
 * ConfirmActivity.
 */
package ru.talledor.ui.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import kotlinx.android.synthetic.main.item_confirmation_flight_detail.view.*

import ru.talledor.R
import ru.talledor.ui.activity.ConfirmActivity
import ru.talledor.utils.DateUtils
import ru.talledor.utils.gone
import ru.talledor.utils.visible

class ConfirmationDetailViewHolder(val view: View) : RecyclerView.ViewHolder(view){
    /**
     * position and dataSize must describe the same list, or the last-row check below picks the
     * wrong row.
     */
    fun bind(item : ConfirmationFlightDetailData, position: Int, dataSize : Int) {
        with(view){
            depart_code_view.text = item.departCode
            depart_time_view.text = item.departTime
            depart_airport_view.text = item.departAirport
            depart_city_view.text = item.departCity

            // Durations arrive as strings of seconds, and toLong throws if a value is not numeric.
            time_duration_view.text = DateUtils.convertSecond(item.flightSegmentDuration.toLong())
            flight_number_view.text = item.flightAkName
            fight_name_view.text = item.flightName

            // Only the exact string "0" means there is no transfer. Any other value is parsed as
            // layover seconds, so an empty string would throw.
            if(item.layoverTime != "0") {
                wrapper_transfer_time_block.visibility = View.VISIBLE
                val flightTransfer = context.getString(R.string.search_result_transfer_time)
                // The string resource holds one placeholder, which receives the formatted layover
                // duration.
                flight_transfer_time_view.text = String.format(flightTransfer, DateUtils.convertSecond(item.layoverTime.toLong()))

                flight_total_duration_view.visibility = View.GONE
            }
            else {
                flight_total_duration_view.visibility = View.VISIBLE
                wrapper_transfer_time_block.visibility = View.GONE
                // The last-row check further down overrides this on every bind, so this line has
                // no lasting effect.
                wrapper_arrive_date.visibility = View.VISIBLE
                flight_total_duration_view.text = DateUtils.convertSecond(item.flightDuration.toLong())
            }

            // Both the null and non-null branches set visibility, so a recycled row never keeps a
            // stop label from an earlier segment.
            item.airStop?.let {
                air_stop.visible()
                air_stop.text =
                    context.getString(R.string.air_stop, it.city, DateUtils.convertSecond(it.duration))
            } ?: air_stop.gone()

            arrive_code_view.text = item.arriveCode
            arrive_time_view.text = item.arriveTime
            arrive_airport_view.text = item.arriveAirport
            arrive_city_view.text = item.arriveCity

            tariff_name_view.text = context.getString(
                R.string.confirmation_tariff_conditions,
                item.tariffName.toLowerCase(Locale.getDefault()).capitalize(Locale.ROOT)
            )
            // The cast fails if the row is inflated under any context other than ConfirmActivity.
            tariff_name_view.setOnClickListener {
                (context as ConfirmActivity).onConditionClick(item.fareKey, item.tariffName)
            }

            // The arrival date is shown only under the last segment
            if (position == dataSize - 1) {
                // With dataSize 3, only position 2 shows the date. With a single segment, position
                // 0 shows it.
                itemView.wrapper_arrive_date.visible()
                itemView.flight_date_arrive_view.text = DateUtils.getConfirmationDate(item.arriveDate)
            } else {
                itemView.wrapper_arrive_date.gone()
            }
        }
    }
}
