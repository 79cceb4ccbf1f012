/*
 * Binds each Segment of an order's route to one row inflated from item_order_transfer. The adapter
 * holds a fixed list and passes the item at each position to MyOrderTransferHolder.bind. That
 * method shows or hides the layover block and fills the stop, departure, arrival and duration
 * texts. Nothing here changes the list after construction.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.talledor.R
import ru.talledor.db.entitites.Segment
import ru.talledor.utils.DateUtils
import ru.talledor.utils.gone
import ru.talledor.utils.inflate
import ru.talledor.utils.visible

class MyOrdersTransferAdapter(private val transferList: List<Segment>) :
        RecyclerView.Adapter<MyOrdersTransferAdapter.MyOrderTransferHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            MyOrderTransferHolder(parent.inflate(R.layout.item_order_transfer))

    override fun getItemCount(): Int = transferList.size

    override fun onBindViewHolder(holder: MyOrderTransferHolder, position: Int) {
        holder.bind(transferList[position])
    }

    class MyOrderTransferHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

        /**
         * Every view is written on each call because holders are reused across segments; a field
         * left unset would keep the previous segment's text.
         */
        fun bind(segment: Segment) {
            val airStop = segment.airStop
            // A zero layover hides the transfer time block
            if (segment.layoverTime != "0м" && segment.layoverTime != "0 мин") {
                itemView.findViewById<RelativeLayout>(R.id.transfer_flight_container).visible()
                // Set visible explicitly because a reused holder may have had this container
                // hidden by an earlier zero-layover segment.
                itemView.findViewById<RelativeLayout>(R.id.transfer_time_container).visible()
                // The layover string is passed unchanged as the argument of
                // search_result_transfer_time.
                itemView.findViewById<TextView>(R.id.flight_transfer_time_view).text =
                        itemView.resources.getString(R.string.search_result_transfer_time, segment.layoverTime)
            } else {
                itemView.findViewById<RelativeLayout>(R.id.transfer_time_container).gone()
            }
            // With a null airStop the air-stop text is cleared in this binding.
            if (airStop != null) {
                // The stop city and the duration passed through DateUtils.convertSecond fill the
                // air_stop format.
                itemView.findViewById<TextView>(R.id.transfer_air_stop).text = itemView.resources.getString(
                        R.string.air_stop,
                        airStop.city,
                        DateUtils.convertSecond(airStop.duration)
                )
            } else {
                itemView.findViewById<TextView>(R.id.transfer_air_stop).text = ""
            }
            itemView.findViewById<TextView>(R.id.transfer_flight_depart_time_view).text = segment.departureTime
            itemView.findViewById<TextView>(R.id.transfer_flight_depart_code_view).text = segment.departureAirportCode
            itemView.findViewById<TextView>(R.id.transfer_flight_arrive_time_view).text = segment.arrivalTime
            itemView.findViewById<TextView>(R.id.transfer_flight_arrive_code_view).text = segment.arrivalAirportCode
            itemView.findViewById<TextView>(R.id.transfer_flight__time_view).text = segment.totalSegmentTime
        }

    }
}
