/*
 * Lists orders as cards. Each card shows an outbound direction, an optional return direction, the
 * order number, a status label and a details button, and a tap on that button hands the Order to
 * the callback given at construction. Assigning orderList replaces the whole data set and redraws
 * every row. MyOrdersHolder reads the list by position and fills the card through two helpers that
 * differ only in which view ids they write. A direction with more than one segment gets its own
 * nested list of the later segments.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.item_order.view.*

import ru.talledor.R
import ru.talledor.db.entitites.DirectionData
import ru.talledor.db.entitites.Order
import ru.talledor.utils.gone
import ru.talledor.utils.inflate
import ru.talledor.utils.visible

/**
 * MyOrdersHolder is an inner class so that its click listener can reach this callback.
 */
class MyOrdersAdapter(private val detailButtonClick: (Order) -> Unit) :
    RecyclerView.Adapter<MyOrdersAdapter.MyOrdersHolder>() {
    /**
     * Starts empty, so no rows are shown until the first assignment.
     */
    var orderList = emptyList<Order>()
        set(value) {
            field = value
            // Redraws everything on each assignment, even if the same list is assigned again; no
            // per-item change is worked out.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyOrdersHolder =
        MyOrdersHolder(parent.inflate(R.layout.item_order))

    override fun getItemCount(): Int = orderList.size

    override fun onBindViewHolder(holder: MyOrdersHolder, position: Int) {
        holder.bind(orderList[position])
    }

    inner class MyOrdersHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(order: Order) {
            // Each order needs at least one direction, and each direction at least one segment, or
            // indexing throws.
            bindDirectionDataTo(order.directions[0])
            // Only the second direction is shown, and any later one is ignored. Both branches set
            // visibility because a recycled row may still show the return block from an earlier
            // order.
            if (order.directions.size > 1) {
                itemView.order_container_back.visible()
                bindDirectionDataBack(order.directions[1])
            } else {
                itemView.order_container_back.gone()
            }
            itemView.order_number.text = itemView.context.getString(R.string.order_number, order.orderNumber)
            // Made visible first so that a row recycled from one with an unknown status, where the
            // label was hidden, shows its label again.
            itemView.order_status.visible()
            // Status codes: B - not paid, T - paid, X - cancelled
            when (order.status) {
                "B" -> {
                    itemView.order_status.text = itemView.context.getString(R.string.order_not_paid)
                    itemView.order_status.setTextColor(itemView.context.resources.getColor(R.color.color_error))
                }
                "T" -> {
                    itemView.order_status.text = itemView.context.getString(R.string.order_paid)
                    itemView.order_status.setTextColor(itemView.context.resources.getColor(R.color.color_flight__min_price))
                }
                "X" -> {
                    itemView.order_status.text = itemView.context.getString(R.string.order_cancelled)
                    itemView.order_status.setTextColor(itemView.context.resources.getColor(R.color.color_error))
                }
                else -> {
                    // Any other status value hides the label entirely.
                    itemView.order_status.gone()
                }
            }
            // The listener is replaced on each bind, so the button reports the order bound to this
            // row now.
            itemView.order_button_detail.setOnClickListener {
                detailButtonClick.invoke(order)
            }
        }

        /**
         * Fills the outbound block. Times and airport codes come from the first segment only;
         * later segments appear only in the nested transfer list.
         */
        private fun bindDirectionDataTo(directionDataTo: DirectionData) {
            itemView.order_date_to.text = directionDataTo.departureDate
            itemView.order_flight_number_to.text = directionDataTo.flightCode
            itemView.order_plane_number_to.text = directionDataTo.planeCode
            itemView.order_flight_duration_to.text = directionDataTo.totalTime
            directionDataTo.segments[0].let { firstSegment ->
                itemView.order_flight_depart_time_to.text = firstSegment.departureTime
                itemView.order_flight_depart_code_to.text = firstSegment.departureAirportCode
                itemView.order_flight_arrive_time_to.text = firstSegment.arrivalTime
                itemView.order_flight_arrive_code_to.text = firstSegment.arrivalAirportCode
                itemView.order_flight_time_to.text = firstSegment.totalSegmentTime
                // Example: with three segments, the transfer time shown is the first segment's
                // layoverTime, and the nested list gets the segments at indexes 1 and 2.
                if (directionDataTo.segments.size > 1) {
                    itemView.order_flight_transfer_container_to.visible()
                    itemView.order_flight_transfer_time_view_to.text = itemView.resources.getString(
                        R.string.search_result_transfer_time, firstSegment.layoverTime
                    )
                    val transfers = directionDataTo.segments.subList(1, directionDataTo.segments.size)
                    itemView.order_transfer_list_to.apply {
                        // A new adapter and layout manager are created on every bind, so no nested
                        // list state carries over between recycled rows.
                        adapter = MyOrdersTransferAdapter(transfers)
                        layoutManager = LinearLayoutManager(context)
                    }
                } else {
                    itemView.order_flight_transfer_container_to.gone()
                }
                // Cleared first so that a recycled row does not keep an earlier order's stop city
                // when this segment has no airStop.
                itemView.air_stop.text = ""
                firstSegment.airStop?.apply {
                    itemView.air_stop.text = itemView.resources.getString(R.string.order_air_stop, this.city)
                }
            }
        }

        /**
         * Follows the same steps as bindDirectionDataTo but writes to the back view ids; the same
         * segment rules and example apply.
         */
        private fun bindDirectionDataBack(directionDataBack: DirectionData) {
            itemView.order_date_back.text = directionDataBack.departureDate
            itemView.order_flight_number_back.text = directionDataBack.flightCode
            itemView.order_plane_number_back.text = directionDataBack.planeCode
            itemView.order_flight_duration_back.text = directionDataBack.totalTime
            directionDataBack.segments[0].let { firstSegment ->
                itemView.order_flight_depart_time_back.text = firstSegment.departureTime
                itemView.order_flight_depart_code_back.text = firstSegment.departureAirportCode
                itemView.order_flight_arrive_time_back.text = firstSegment.arrivalTime
                itemView.order_flight_arrive_code_back.text = firstSegment.arrivalAirportCode
                itemView.order_flight_time_back.text = firstSegment.totalSegmentTime
                if (directionDataBack.segments.size > 1) {
                    itemView.order_flight_transfer_container_back.visible()
                    itemView.order_flight_transfer_time_view_back.text = itemView.resources.getString(
                            R.string.search_result_transfer_time, firstSegment.layoverTime
                    )
                    val transfers = directionDataBack.segments.subList(1, directionDataBack.segments.size)
                    itemView.order_transfer_list_back.apply {
                        adapter = MyOrdersTransferAdapter(transfers)
                        layoutManager = LinearLayoutManager(context)
                    }
                } else {
                    itemView.order_flight_transfer_container_back.gone()
                }
                // Cleared for the same reason as the outbound air stop: recycled rows must not
                // keep an old city.
                itemView.air_stop_back.text = ""
                firstSegment.airStop?.apply {
                    itemView.air_stop_back.text = itemView.resources.getString(R.string.order_air_stop, this.city)
                }
            }
        }
    }
}
