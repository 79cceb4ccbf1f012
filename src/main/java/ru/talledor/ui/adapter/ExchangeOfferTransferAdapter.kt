/*
 * Lists the segments that follow a direction's first segment, one row per segment, showing times,
 * airport codes, duration, layover and air stop. The parent holder passes the list once through
 * the constructor. There is no update method, so the parent creates a new instance on each bind
 * instead of changing the data.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.talledor.R
import ru.talledor.net.getavailability.Segment
import ru.talledor.utils.DateUtils
import ru.talledor.utils.gone
import ru.talledor.utils.inflate
import ru.talledor.utils.visible

/**
 * The list is read by index in onBindViewHolder and its size is reported as the item count. An
 * empty list shows no rows.
 */
class ExchangeOfferTransferAdapter(private val transferList: List<Segment>) :
    RecyclerView.Adapter<ExchangeOfferTransferAdapter.ExchangeOfferTransferHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExchangeOfferTransferHolder {
        return ExchangeOfferTransferHolder(
            parent.inflate(R.layout.item_exchange_order_transfer)
        )
    }

    override fun getItemCount(): Int {
        return transferList.size
    }

    override fun onBindViewHolder(holder: ExchangeOfferTransferHolder, position: Int) {
        holder.bind(transferList[position])
    }

    class ExchangeOfferTransferHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(segment: Segment) {
            val flightData = segment
            // Only an exact "0" hides the layover time. That branch leaves
            // transfer_flight_container as it is; only the else branch makes it visible.
            if (flightData.layoverTime == "0") {
                itemView.findViewById<RelativeLayout>(R.id.transfer_time_container).gone()
            } else {
                itemView.findViewById<RelativeLayout>(R.id.transfer_flight_container).visible()
                itemView.findViewById<RelativeLayout>(R.id.transfer_time_container).visible()
                // Unlike the parent adapter, the raw layoverTime string is inserted into the
                // template without DateUtils.convertSecond, so it shows as stored.
                itemView.findViewById<TextView>(R.id.flight_transfer_time_view).text =
                    itemView.resources.getString(
                        R.string.search_result_transfer_time,
                        flightData.layoverTime
                    )
            }
            // The air stop text is cleared when the segment has none.
            if (flightData.airStop != null) {
                itemView.findViewById<TextView>(R.id.transfer_air_stop).text =
                    itemView.resources.getString(
                        R.string.air_stop,
                        flightData.airStop!!.city,
                        DateUtils.convertSecond(flightData.airStop!!.duration)
                    )
            } else {
                itemView.findViewById<TextView>(R.id.transfer_air_stop).text = ""
            }
            itemView.findViewById<TextView>(R.id.transfer_flight_depart_time_view).text =
                flightData.departTime
            itemView.findViewById<TextView>(R.id.transfer_flight_depart_code_view).text =
                flightData.departPointCode
            itemView.findViewById<TextView>(R.id.transfer_flight_arrive_time_view).text =
                flightData.arriveTime
            itemView.findViewById<TextView>(R.id.transfer_flight_arrive_code_view).text =
                flightData.arrivePointCode
            // duration is converted with toLong before formatting, the same way the parent formats
            // a segment's time.
            itemView.findViewById<TextView>(R.id.transfer_flight__time_view).text =
                DateUtils.convertSecond(flightData.duration.toLong())
        }

    }

}
