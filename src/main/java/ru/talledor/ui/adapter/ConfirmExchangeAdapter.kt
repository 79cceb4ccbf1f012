/*
 * Shows each flight direction of an exchange as a card. Each card has a direction label and a
 * departure date, plus a nested segment list built by ConfirmExchangeSegmentAdapter. Items arrive
 * through ListAdapter submissions. The products list given to the constructor is shared by every
 * holder and supplies the fare code for every card.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.item_confirmation_flight.view.*

import ru.talledor.R
import ru.talledor.mvp.models.GetOptimalFareDirection
import ru.talledor.net.selectoffer.Products
import ru.talledor.utils.DateUtils
import ru.talledor.utils.inflate

class ConfirmExchangeAdapter(
    val products: List<Products>
) : ListAdapter<GetOptimalFareDirection, ConfirmExchangeAdapter.ConfirmExchangeHolder>(ConfirmExchangeDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfirmExchangeHolder {
        return ConfirmExchangeHolder(parent.inflate(R.layout.item_confirmation_flight), products)
    }

    override fun onBindViewHolder(holder: ConfirmExchangeHolder, position: Int) {
        val direction = getItem(position)
        holder.bind(direction)
    }

    class ConfirmExchangeHolder(
        itemView: View,
        val products: List<Products>
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(direction: GetOptimalFareDirection) {
            // Only the exact string "TO" gets the outbound label; any other value is shown as the
            // return label.
            itemView.direction_name_view.text =
                if (direction.direction == "TO") "ТУДА" else "ОБРАТНО"

            val segment = direction.flight.segments
            // The date comes from the first segment's departure, so segments must not be empty, or
            // the index access throws.
            val orderDate = DateUtils.getDateOrder(DateUtils.getDateFromSoapRequest(segment[0].departureDate))

            itemView.flight_date_depart_view.text = itemView.resources.getString(
                R.string.confirmation_format_plane_type, orderDate)
            itemView.flight_list_detail_view.apply {
                // The nested adapter gets the last segment's arrival and the flight duration as
                // text. It also gets the marketing fare code of the first fare of the first
                // product, and it throws if products or its fares are empty.
                adapter = ConfirmExchangeSegmentAdapter(
                    segment.last().arrivalDate,
                    direction.flight.duration.toString(),
                    segment, products.first().fares.first().marketingFareCode
                )
                layoutManager = LinearLayoutManager(itemView.context)
            }
        }
    }

    /**
     * Both checks use equals, so a direction whose content changed counts as a different item.
     * DiffUtil then removes and re-inserts it instead of updating it in place.
     */
    class ConfirmExchangeDiffUtil : DiffUtil.ItemCallback<GetOptimalFareDirection>() {
        override fun areItemsTheSame(
            oldItem: GetOptimalFareDirection,
            newItem: GetOptimalFareDirection
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: GetOptimalFareDirection,
            newItem: GetOptimalFareDirection
        ): Boolean {
            return oldItem == newItem
        }
    }

}
