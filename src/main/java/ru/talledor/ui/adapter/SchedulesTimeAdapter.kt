/*
 * Shows one selectable departure and arrival time pair for each FlightsByDate entry, and uses the
 * selection to drive the parent ScheduleDirectionAdapter's holder. A tap shows that flight's
 * segments in scheduleHolder, stores selectedIndex and redraws every row. When the selected row is
 * bound, it refreshes the weekdays in scheduleHolder and is drawn highlighted.
 */
package ru.talledor.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.talledor.R
import ru.talledor.mvp.models.Schedule
import ru.talledor.mvp.presenters.AirSchedulesDetailsPresenter
import ru.talledor.utils.DateUtils

class SchedulesTimeAdapter (
    val direction: String,
    val flightsByDate: List<ScheduleDirectionAdapter.FlightsByDate>,
    val schedules: List<Schedule>,
    val scheduleAdapter: ScheduleDirectionAdapter,
    val scheduleHolder: ScheduleDirectionAdapter.SchedulesDirectionViewHolder,
    var selectedIndex: Int,
    var presenter: AirSchedulesDetailsPresenter
) :
    RecyclerView.Adapter<SchedulesTimeAdapter.SchedulesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchedulesViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.schedule_time_item, parent, false)
        return SchedulesViewHolder(view)
    }

    override fun onBindViewHolder(holder: SchedulesViewHolder, position: Int) {
        // Styling is reset on every bind because holders are reused; without this, a recycled row
        // would keep the selected look.
        holder.itemView.setBackgroundResource(R.drawable.background_service)
        holder.timeTo.setTextColor(Color.BLACK)
        holder.timeFrom.setTextColor(Color.BLACK)
        // The pair spans the whole trip: the departure of the first segment of the first schedule
        // and the arrival of the last segment of the last one. segments must be non-null and each
        // list non-empty, or this line throws.
        holder.timeFrom.text = flightsByDate[position].schedules.first().segments!!.first().departureTime
        holder.timeTo.text = flightsByDate[position].schedules.last().segments!!.last().arrivalTime

        holder.itemView.setOnClickListener {
            scheduleAdapter.showSegmentData(flightsByDate[position].schedules.first().segments!!, scheduleHolder)
            selectedIndex = position
            notifyDataSetChanged()
        }
        // This runs during binding, so updateWeekdays is called again each time the selected row
        // is rebound, including after every tap's notifyDataSetChanged.
        if (selectedIndex == position) {
            scheduleAdapter.updateWeekdays(
                scheduleHolder,
                schedules,
                DateUtils.getDateFromSoapRequest(flightsByDate[position].schedules.first().segments!!.first().departureDate),
                flightsByDate[position].schedules.first().segments!!.first().direction
            )
            holder.itemView.setBackgroundResource(R.drawable.background_time_selected)
            holder.timeTo.setTextColor(Color.WHITE)
            holder.timeFrom.setTextColor(Color.WHITE)
        }
    }


    override fun getItemCount(): Int = flightsByDate.size

    class SchedulesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val timeFrom: TextView = itemView.findViewById(R.id.schedule_time_to)
        val timeTo: TextView = itemView.findViewById(R.id.schedule_time_second)
    }
}
