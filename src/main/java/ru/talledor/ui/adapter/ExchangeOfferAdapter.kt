/*
 * Renders exchange offers as selectable rows and reports the chosen one. The adapter passes each
 * offer, plus whether it equals the remembered checked offer, to ExchangeOfferHolder.bind. bind
 * fills the outbound block from the first direction and, when a second direction exists, the
 * return block. Each block hands its remaining segments to a nested ExchangeOfferTransferAdapter.
 * The holder's radio listener calls back into the adapter, which records the offer before
 * forwarding it, so a later bind of that row can restore the checked state.
 */
package ru.talledor.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.radiobutton.MaterialRadioButton

import ru.talledor.R
import ru.talledor.mvp.models.GetOptimalFareDirection
import ru.talledor.mvp.models.GetOptimalFaresOffer
import ru.talledor.utils.DateUtils
import ru.talledor.utils.gone
import ru.talledor.utils.inflate
import ru.talledor.utils.visible

/**
 * Shows exchange offers, each with an outbound direction and an optional return direction.
 * onChecked receives the offer whose radio button changed, and the offer checked last is shown
 * checked when its row is bound again.
 */
class ExchangeOfferAdapter(private val onChecked: (GetOptimalFaresOffer) -> Unit) :
    ListAdapter<GetOptimalFaresOffer, ExchangeOfferAdapter.ExchangeOfferHolder>(ExchangeOfferDiff()) {

    /**
     * Written only by the holder callback built in onCreateViewHolder and read only in
     * onBindViewHolder. Because the callback runs on both checking and unchecking, this holds the
     * offer whose button changed last, not necessarily one that is still checked. It stays null
     * until the first change.
     */
    private var checkedOffer: GetOptimalFaresOffer? = null

    /**
     * Each holder gets a wrapper rather than onChecked itself, so checkedOffer is updated before
     * the caller's callback runs. Any rebind triggered from inside that callback therefore already
     * sees the new value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExchangeOfferHolder =
        ExchangeOfferHolder({ checkedOffer = it; onChecked(it) }, parent.inflate(R.layout.item_exchange_offer))

    override fun onBindViewHolder(holder: ExchangeOfferHolder, position: Int) {
        // The match uses ==, so it depends on GetOptimalFaresOffer's equals. A null checkedOffer
        // makes every row unchecked.
        holder.bind(getItem(position), getItem(position) == checkedOffer)
    }

    /**
     * Both checks compare whole offers. An offer whose content changed counts as a different item,
     * so DiffUtil reports a removal plus an insertion rather than a change.
     */
    class ExchangeOfferDiff : DiffUtil.ItemCallback<GetOptimalFaresOffer>() {
        override fun areItemsTheSame(oldItem: GetOptimalFaresOffer, newItem: GetOptimalFaresOffer): Boolean {
            return oldItem == newItem
        }

        /**
         * DiffUtil calls this only after areItemsTheSame returned true, so with the same
         * comparison it always returns true here.
         */
        override fun areContentsTheSame(oldItem: GetOptimalFaresOffer, newItem: GetOptimalFaresOffer): Boolean {
            return oldItem == newItem
        }
    }

    class ExchangeOfferHolder(val onChecked: (GetOptimalFaresOffer) -> Unit, itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(offer: GetOptimalFaresOffer, checked: Boolean) {
            // The offer must have at least one direction; an empty list throws
            // IndexOutOfBoundsException here. Directions after the second are never shown.
            bindToDirection(offer.directions[0])
            if (offer.directions.size > 1) {
                bindBackDirection(offer.directions[1])
                itemView.findViewById<View>(R.id.divider).visible()
                itemView.findViewById<ConstraintLayout>(R.id.back_container).visible()
            } else {
                // Hiding is needed because holders are reused. Without it, a one-way offer bound
                // into a row that last showed a round trip would keep the old return block
                // visible.
                itemView.findViewById<View>(R.id.divider).gone()
                itemView.findViewById<ConstraintLayout>(R.id.back_container).gone()
            }
            // This is set on every bind and replaces the listener of the previously bound offer,
            // after the button shows whether this offer is the checked one. It fires on both
            // checking and unchecking, and it passes this offer either way.
            itemView.findViewById<MaterialRadioButton>(R.id.rb_exchange_offer).apply {
                // Clearing first stops the listener left from the previously bound offer from
                // firing when isChecked is set below. Otherwise that stale offer would become
                // checkedOffer and be sent to onChecked.
                setOnCheckedChangeListener(null)
                isChecked = checked
                setOnCheckedChangeListener { _, _ -> onChecked.invoke(offer) }
            }
        }

        @SuppressLint("SetTextI18n")
        private fun bindToDirection(toDirection: GetOptimalFareDirection) {
            val flight = toDirection.flight
            val segments = toDirection.flight.segments
            // Only the first segment fills the main row; segments[0] throws if the flight has no
            // segments.
            val flightData = segments[0]
            itemView.findViewById<TextView>(R.id.order_flight_number_to).text =
                flightData.akCode + " " + flightData.flightNumber
            itemView.findViewById<TextView>(R.id.order_plane_number_to).text =
                flightData.aircraftType
            // This uses the whole flight's duration. The first segment's own duration goes to
            // order_flight_time_to further down.
            itemView.findViewById<TextView>(R.id.order_flight_duration_to).text =
                DateUtils.convertSecond(flight.duration)

            if (flightData.airStop != null) {
                itemView.findViewById<TextView>(R.id.air_stop).text =
                    itemView.resources.getString(
                        R.string.air_stop,
                        flightData.airStop!!.city,
                        DateUtils.convertSecond(flightData.airStop!!.duration)
                    )
            } else {
                // Clearing is required because a reused row could still show the previous offer's
                // air stop.
                itemView.findViewById<TextView>(R.id.air_stop).text = ""
            }

            itemView.findViewById<TextView>(R.id.order_flight_depart_time_to).text =
                flightData.departTime
            itemView.findViewById<TextView>(R.id.order_flight_arrive_time_to).text =
                flightData.arriveTime
            itemView.findViewById<TextView>(R.id.order_flight_time_to).text =
                DateUtils.convertSecond(flightData.duration.toLong())
            itemView.findViewById<TextView>(R.id.order_flight_depart_code_to).text =
                flightData.departPointCode
            itemView.findViewById<TextView>(R.id.order_flight_arrive_code_to).text =
                flightData.arrivePointCode

            // layoverTime is a string compared to exactly "0". Any other value takes the else
            // branch, where toLong throws NumberFormatException if the string is empty or not a
            // number.
            if (flightData.layoverTime == "0") {
                itemView.findViewById<RelativeLayout>(R.id.order_flight_transfer_container_to).gone()
                itemView.findViewById<FrameLayout>(R.id.expand_button_container).gone()
            } else {
                itemView.findViewById<RelativeLayout>(R.id.order_flight_transfer_container_to).visible()
                itemView.findViewById<FrameLayout>(R.id.expand_button_container).visible()
                // The layover is converted with DateUtils.convertSecond before being substituted
                // into the transfer-time template. For example, "3600" is passed as 3600L.
                itemView.findViewById<TextView>(R.id.order_flight_transfer_time_view_to).text =
                    String.format(
                        itemView.context.getString(R.string.search_result_transfer_time),
                        DateUtils.convertSecond(flightData.layoverTime.toLong())
                    )
            }

            // A new layout manager and adapter are created on every bind. subList(1, size) is
            // every segment after the first, so a one-segment flight gives an empty list. subList
            // is a view backed by the segments list, not a copy.
            itemView.findViewById<RecyclerView>(R.id.rv_transfers_to).apply {
                layoutManager = LinearLayoutManager(itemView.context)
                adapter = ExchangeOfferTransferAdapter(
                    toDirection.flight.segments.subList(1, segments.size)
                )
            }
            // Only these two listeners switch the expand and shrink buttons and the transfer list.
            // bind does not set their visibility, so a reused row keeps whatever state the last
            // clicks left.
            itemView.findViewById<ImageView>(R.id.button_expand_to).setOnClickListener {
                itemView.findViewById<ImageView>(R.id.button_shrink_to).visible()
                itemView.findViewById<ImageView>(R.id.button_expand_to).gone()
                itemView.findViewById<RecyclerView>(R.id.rv_transfers_to).visible()
            }
            itemView.findViewById<ImageView>(R.id.button_shrink_to).setOnClickListener {
                itemView.findViewById<ImageView>(R.id.button_expand_to).visible()
                itemView.findViewById<ImageView>(R.id.button_shrink_to).gone()
                itemView.findViewById<RecyclerView>(R.id.rv_transfers_to).gone()
            }
        }

        @SuppressLint("SetTextI18n")
        private fun bindBackDirection(backDirection: GetOptimalFareDirection) {
            val flight = backDirection.flight
            val segments = backDirection.flight.segments
            val flightData = segments[0]
            itemView.findViewById<TextView>(R.id.order_flight_number_back).text =
                flightData.akCode + " " + flightData.flightNumber
            itemView.findViewById<TextView>(R.id.order_plane_number_back).text =
                flightData.aircraftType
            itemView.findViewById<TextView>(R.id.order_flight_duration_back).text =
                DateUtils.convertSecond(flight.duration)

            if (flightData.airStop != null) {
                itemView.findViewById<TextView>(R.id.air_stop_back).text =
                    itemView.resources.getString(
                        R.string.air_stop,
                        flightData.airStop!!.city,
                        DateUtils.convertSecond(flightData.airStop!!.duration)
                    )
            } else {
                itemView.findViewById<TextView>(R.id.air_stop_back).text = ""
            }

            itemView.findViewById<TextView>(R.id.order_flight_depart_time_back).text =
                flightData.departTime
            itemView.findViewById<TextView>(R.id.order_flight_arrive_time_back).text =
                flightData.arriveTime
            itemView.findViewById<TextView>(R.id.order_flight_time_back).text =
                DateUtils.convertSecond(flightData.duration.toLong())
            itemView.findViewById<TextView>(R.id.order_flight_depart_code_back).text =
                flightData.departPointCode
            itemView.findViewById<TextView>(R.id.order_flight_arrive_code_back).text =
                flightData.arrivePointCode

            // The same exact "0" test controls the return block's transfer container and expand
            // button, independently of the outbound block.
            if (flightData.layoverTime == "0") {
                itemView.findViewById<RelativeLayout>(R.id.order_flight_transfer_container_back).gone()
                itemView.findViewById<FrameLayout>(R.id.expand_button_container_back).gone()
            } else {
                itemView.findViewById<RelativeLayout>(R.id.order_flight_transfer_container_back).visible()
                itemView.findViewById<FrameLayout>(R.id.expand_button_container_back).visible()
                itemView.findViewById<TextView>(R.id.order_flight_transfer_time_view_back).text =
                    String.format(
                        itemView.context.getString(R.string.search_result_transfer_time),
                        DateUtils.convertSecond(flightData.layoverTime.toLong())
                    )
            }

            itemView.findViewById<RecyclerView>(R.id.rv_transfers_back).apply {
                layoutManager = LinearLayoutManager(itemView.context)
                // Same as outbound: the list holds all segments after the first, and is empty for
                // a one-segment return flight.
                adapter = ExchangeOfferTransferAdapter(
                    backDirection.flight.segments.subList(1, segments.size)
                )
            }
            // These listeners only touch the return block's views, so the two blocks expand and
            // collapse independently within one row.
            itemView.findViewById<ImageView>(R.id.button_expand_back).setOnClickListener {
                itemView.findViewById<ImageView>(R.id.button_shrink_back).visible()
                itemView.findViewById<ImageView>(R.id.button_expand_back).gone()
                itemView.findViewById<RecyclerView>(R.id.rv_transfers_back).visible()
            }
            itemView.findViewById<ImageView>(R.id.button_shrink_back).setOnClickListener {
                itemView.findViewById<ImageView>(R.id.button_expand_back).visible()
                itemView.findViewById<ImageView>(R.id.button_shrink_back).gone()
                itemView.findViewById<RecyclerView>(R.id.rv_transfers_back).gone()
            }
        }
    }

}
