/*
 * Renders stored order directions, one card per DirectionData, using the confirmation flight card
 * layout. Each card shows the direction name and the formatted departure date. It also hosts a
 * nested vertical list that DetailOrderSegmentsAdapter builds from the direction's dates, total
 * time and segments. The adapter keeps the list it was given and calls no change notifications.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.talledor.R
import ru.talledor.db.entitites.DirectionData
import ru.talledor.utils.inflate

class DetailOrderDirectionAdapter(private val directions: List<DirectionData>) :
        RecyclerView.Adapter<DetailOrderDirectionAdapter.DetailOrderDirectionHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailOrderDirectionHolder {
        return DetailOrderDirectionHolder(
                parent.inflate(R.layout.item_confirmation_flight)
        )
    }

    override fun getItemCount(): Int = directions.size

    override fun onBindViewHolder(holder: DetailOrderDirectionHolder, position: Int) =
            holder.bind(directions[position])

    class DetailOrderDirectionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(direction: DirectionData) {
            itemView.findViewById<TextView>(R.id.direction_name_view).text = direction.direction
            // Passes departureDate as the format argument of the confirmation_format_plane_type
            // string resource.
            itemView.findViewById<TextView>(R.id.flight_date_depart_view).text = itemView.resources.getString(R.string.confirmation_format_plane_type, direction.departureDate)

            // The adapter and layout manager are replaced on every bind, so a recycled holder
            // drops the previous direction's segments.
            itemView.findViewById<RecyclerView>(R.id.flight_list_detail_view).apply {
                adapter = DetailOrderSegmentsAdapter(direction.departureDate, direction.arrivalDate, direction.totalTime, direction.segments)
                layoutManager = LinearLayoutManager(itemView.context)
            }
        }
    }
}
