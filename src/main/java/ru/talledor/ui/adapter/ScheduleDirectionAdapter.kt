/*
 * Shows one row per travel direction, each with a strip of date tabs, weekday markers, a list of
 * flight times and a list of route segments. Position 0 is the outbound "to" direction centred on
 * defaultDateFrom, and position 1 is the "back" direction centred on defaultDateTo.
 * onBindViewHolder builds seven DayTabItems for offsets -3..3 by asking getFlightsByDate which
 * schedules cover each day. showTabResults then fills the tabs and, after a short delay, selects
 * one of them. A tab selection goes through onTabClick, which recolours the weekdays, rebinds the
 * time and segment lists through showFlightsByDate and reports the chosen date to the presenter.
 */
package ru.talledor.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ru.talledor.R
import ru.talledor.db.entitites.Segment
import ru.talledor.mvp.models.DayTabItem
import ru.talledor.mvp.models.Flights
import ru.talledor.mvp.models.Schedule
import ru.talledor.mvp.presenters.AirSchedulesDetailsPresenter
import ru.talledor.mvp.presenters.ChooseDatePresenter
import ru.talledor.ui.activity.AirSchedulesDetailsActivity
import ru.talledor.utils.DateUtils
import ru.talledor.utils.gone
import ru.talledor.utils.visible

class ScheduleDirectionAdapter(
    var presenter: AirSchedulesDetailsPresenter,
    var data: SchedulesDetailsData,
    var view: AirSchedulesDetailsActivity
) : RecyclerView.Adapter<ScheduleDirectionAdapter.SchedulesDirectionViewHolder>() {

    /**
     * Holds the TabLayout of whichever holder showTabResults handled last, so with two rows it
     * points at the most recently bound one.
     */
    var tabs: TabLayout? = null
    /**
     * Replaced with the seven freshly built items each time position 0 is bound; listTabItemBack
     * is replaced the same way for position 1.
     */
    var listTabItemTo: List<DayTabItem> = ArrayList()
    var listTabItemBack: List<DayTabItem> = ArrayList()

    class SchedulesDirectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val datesTabs: TabLayout = itemView.findViewById(R.id.result_tabs)
        val segmentName: TextView = itemView.findViewById(R.id.segment_name)
        val weekdays: LinearLayout = itemView.findViewById(R.id.weekdays)
        val timeRv: RecyclerView = itemView.findViewById(R.id.time_rv)
        val segmentsRv: RecyclerView = itemView.findViewById(R.id.segments_rv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchedulesDirectionViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_schedules_direction, parent, false)
        return SchedulesDirectionViewHolder(itemView)
    }

    /**
     * Each loop pass also calls showFlightsByDate, so until the delayed tab selection runs, the
     * time and segment lists show the result for the last offset (+3). A day is inactive when no
     * schedule matches it (firstOrNull gives null), when the first match has no flights, or when
     * its first flight has no segments.
     */
    override fun onBindViewHolder(holder: SchedulesDirectionViewHolder, position: Int) {
        val tabItems = arrayListOf<DayTabItem>()

        when (position) {
            0 -> {
                holder.segmentName.text = getDirectionName("to")

                // Offset 0 is the default date itself; both branches build the item in the same
                // way.
                for (i in -3..3) {
                    when (i) {
                        0 -> {
                            val date = DateUtils.addDaysToDate(data.defaultDateFrom, i)
                            tabItems.add(
                                DayTabItem(
                                    date = date,
                                    inactive = getFlightsByDate(date, "to").firstOrNull()?.flights.isNullOrEmpty() ||
                                            getFlightsByDate(
                                                date,
                                                "to"
                                            ).first().flights?.first()?.segments.isNullOrEmpty(),
                                    direction = "to"
                                )
                            )
                            showFlightsByDate("to", getFlightsByDate(date, "to"), holder)


                        }
                        else -> {
                            val date = DateUtils.addDaysToDate(data.defaultDateFrom, i)
                            tabItems.add(
                                DayTabItem(
                                    date = date,
                                    inactive = getFlightsByDate(date, "to").firstOrNull()?.flights.isNullOrEmpty() ||
                                            getFlightsByDate(
                                                date,
                                                "to"
                                            ).first().flights?.first()?.segments.isNullOrEmpty(),
                                    direction = "to"
                                )
                            )
                            showFlightsByDate("to", getFlightsByDate(date, "to"), holder)


                        }
                    }
                }
                listTabItemTo = tabItems
            }
            1 -> {
                holder.segmentName.text = getDirectionName("back")

                for (i in -3..3) {
                    // The !! throws if there is no return date, so a second row is only expected
                    // when defaultDateTo is set.
                    val date = DateUtils.addDaysToDate(data.defaultDateTo!!, i)

                    tabItems.add(
                        DayTabItem(
                            date = date,
                            inactive = getFlightsByDate(date, "back").firstOrNull()?.flights.isNullOrEmpty() ||
                                    getFlightsByDate(
                                        date,
                                        "back"
                                    ).first().flights?.first()?.segments.isNullOrEmpty(),
                            direction = "back"
                        )
                    )
                    showFlightsByDate("back", getFlightsByDate(date, "back"), holder)
                }
                listTabItemBack = tabItems
            }
            else -> {
            }
        }
        // For any position other than 0 or 1, tabItems stays empty and showTabResults hides the
        // tabs.
        showTabResults(tabItems, holder.datesTabs, holder)
    }

    /**
     * Every flight of every schedule in the direction is visited, and the last flight that has
     * segments decides the result. Segments are deduplicated by departure airport, and then the
     * first and last segments give the two cities. For example, legs A→B and B→C give "A → C".
     * With no segments at all, the result is just the arrow between two empty names.
     */
    fun getDirectionName(direction: String): String {
        var departureCity = ""
        var arrivalCity = ""


        data.schedules.schedules?.forEach { schedule ->
            if (schedule.direction == direction) {
                schedule.flights?.forEach { flight ->
                    flight.segments?.distinctBy { it.departureAirportCode }
                        ?.takeIf { it.isNotEmpty() }?.let { segments ->
                            departureCity = segments.first().departureCity
                            arrivalCity = segments.last().arrivalCity
                        }
                }
            }
        }

        return "$departureCity \u2192 $arrivalCity"
    }

    /**
     * All seven labels are first reset to grey. Then the weekdays of each schedule in this
     * direction (case-insensitive) whose date_min..date_max range contains the date are painted
     * blue. Weekday characters are digits 1..7 mapped to child indexes 0..6, so "135" colours
     * children 0, 2 and 4.
     */
    fun updateWeekdays(
        holder: SchedulesDirectionViewHolder,
        _schedules: List<Schedule>,
        date: Date,
        direction: String
    ) {

        for (i in 0..6) {
            (holder.weekdays.getChildAt(i) as TextView).setTextColor(Color.parseColor("#8A8A8A"))
        }

        _schedules.forEach { schedule ->
            val dateMin = DateUtils.getDateFromSoapRequest(schedule.date_min!!)
            val dateMax = DateUtils.getDateFromSoapRequest(schedule.date_max!!)

            if (schedule.direction.equals(direction, ignoreCase = true) && date <= dateMax && date >= dateMin) {
                schedule.weekdays?.indices?.forEach {
                    (holder.weekdays.getChildAt(
                        schedule.weekdays!![it].toString().toInt().minus(1)
                    ) as TextView).setTextColor(Color.parseColor("#007FFF"))
                }
            }
        }
    }

    /**
     * Unlike updateWeekdays, nothing is reset to grey here; weekdays of the matching schedules are
     * only added in blue.
     */
    fun showFlightsByDate(
        direction: String, schedules: List<Schedule>, holder: SchedulesDirectionViewHolder
    ) {

        val filteredSchedule = schedules.filter {
            it.direction == direction
        }

        val flightsByDate = arrayListOf<FlightsByDate>()
        val segments = arrayListOf<Segment>()
        filteredSchedule.forEach { schedule ->

            schedule.weekdays?.indices?.forEach {
                (holder.weekdays.getChildAt(
                    schedule.weekdays!![it].toString().toInt().minus(1)
                ) as TextView).setTextColor(Color.parseColor("#007FFF"))
            }


            // Only the first flight of each schedule contributes segments to the segment list.
            schedule.flights?.firstOrNull()?.segments?.let { segments.addAll(it) }
        }


        for (i in filteredSchedule.indices) {
            // The id is the schedule's index within the filtered list. The !! throws if a matching
            // schedule has null flights.
            flightsByDate.add(FlightsByDate(i, filteredSchedule[i].flights!!))
        }

        // The time adapter gets the unfiltered schedule list next to the filtered flights.
        val timeAdapter = SchedulesTimeAdapter(
            direction, flightsByDate, schedules, this, holder, 0, presenter
        )
        holder.timeRv.adapter = timeAdapter

        showSegmentData(segments, holder)
    }

    fun showSegmentData(segments: List<Segment>, holder: SchedulesDirectionViewHolder) {
        // Keeps the first segment for each departure airport, so the same leg repeated across
        // schedules is listed once.
        val segmentList = segments.distinctBy {
            it.departureAirportCode

        }
        val segmentsAdapter = SegmentListAdapter(segmentList)
        holder.segmentsRv.adapter = segmentsAdapter
    }

    /**
     * Returns the schedules of the given direction whose date_min..date_max range contains the
     * date (both ends inclusive) and whose weekdays string contains that day's number from
     * DateUtils.getDayOfWeek. The single Calendar is reused for every schedule.
     */
    fun getFlightsByDate(dateToFind: Date, direction: String): List<Schedule> {
        val calendar = Calendar.getInstance()
        val list = arrayListOf<Schedule>()
        data.schedules.schedules!!.forEach { schedule ->
            if (schedule.direction == direction) {

                calendar.time = dateToFind
                val dayOfWeek = DateUtils.getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK))

                val dateMin = DateUtils.getDateFromSoapRequest(schedule.date_min!!)
                val dateMax = DateUtils.getDateFromSoapRequest(schedule.date_max!!)

                if (dateToFind <= dateMax && dateToFind >= dateMin) {
                    if (schedule.weekdays!!.contains(dayOfWeek.toString())) {
                        list.add(schedule)
                    }
                }
            }
        }
        return list
    }

    /**
     * Splits the schedules into "to" and all other directions and parses their bounds as
     * dd.MM.yyyy. Each weekdays string becomes a list of unique digits in first-seen order, so
     * "1135" becomes [1, 3, 5].
     */
    fun getSchedulesList() {
        val scheduleList = arrayListOf<ChooseDatePresenter.Schedule>()
        val scheduleList2 = arrayListOf<ChooseDatePresenter.Schedule>()
        val locale = Locale.getDefault()
        val sdf = SimpleDateFormat("dd.MM.yyyy", locale)
        data.schedules.schedules!!.forEach { schedule ->
            if (schedule.direction == "to") {

                scheduleList.add(
                    ChooseDatePresenter.Schedule(
                        schedule.direction!!,
                        sdf.parse(schedule.date_min!!)!!,
                        sdf.parse(schedule.date_max!!)!!,
                        schedule.weekdays?.map { it.digitToInt() }?.toSet()!!.toList()
                    )
                )
            } else {
                scheduleList2.add(
                    ChooseDatePresenter.Schedule(
                        schedule.direction!!,
                        sdf.parse(schedule.date_min!!)!!,
                        sdf.parse(schedule.date_max!!)!!,
                        schedule.weekdays?.map { it.digitToInt() }?.toSet()!!.toList()

                    )
                )
            }
        }

        scheduleList.sortedBy { it.dateFrom }.first().dateFrom
        scheduleList.sortedBy { it.dateTo }.first().dateTo

        scheduleList.sortedByDescending { it.dateFrom }.first().dateFrom
        scheduleList.sortedByDescending { it.dateTo }.first().dateTo
    }

    /**
     * The row count comes from data.directionsSize rather than from the schedules themselves.
     */
    override fun getItemCount(): Int {
        return data.directionsSize
    }

    /**
     * The tab views are reached as children of the TabLayout's first child, the strip that holds
     * one view per tab. An inactive tab swallows all touches and gets light grey text, so it can't
     * be selected. An active tab clears that listener and, on click, selects itself and calls
     * onTabClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun showTabResults(
        tabResults: List<DayTabItem>, tabs: TabLayout, holder: SchedulesDirectionViewHolder
    ) {

        this@ScheduleDirectionAdapter.tabs = tabs

        if (tabResults.isEmpty()) {
            tabs.gone()
        } else {

            tabs.visible()

            // tabResults[i] assumes the tab count is no larger than the seven items built in
            // onBindViewHolder.
            for (i in 0 until tabs.tabCount) {
                val tabsItem = tabs.getTabAt(i)
                val dayTab = tabResults[i]

                // The old custom view is dropped and a newly inflated one is set, so a rebound
                // holder shows the current date labels.
                tabsItem?.customView = null
                val item = LayoutInflater.from(view.getCurrentContext())
                    .inflate(R.layout.item_tab_result, null)

                val date = item.findViewById<TextView>(R.id.result_tab_item_day)
                date.text = DateUtils.getDayWithShortMonth(dayTab.date)
                tabsItem?.customView = item

                if (dayTab.inactive) {
                    val view = (tabs.getChildAt(0) as ViewGroup).getChildAt(i)
                    view.setOnTouchListener { _, _ -> true }

                    val view2 =
                        (tabs.getChildAt(0) as ViewGroup).getChildAt(i)
                            .findViewById<TextView>(R.id.result_tab_item_day)
                    view2.setTextColor(Color.parseColor("#EEEEEE"))
                } else {
                    val view = (tabs.getChildAt(0) as ViewGroup).getChildAt(i)
                    view.setOnTouchListener(null)
                    view.setOnClickListener {
                        tabs.getTabAt(i)?.select()
                        onTabClick(i, holder, dayTab.direction!!)
                    }
                }
            }
            // The initial selection runs 100 ms later on the looper of the calling thread. Index 3
            // is the default date; if it is inactive, the first active tab is chosen instead. For
            // example, with tabs 0..3 inactive and tab 4 active, tab 4 (default +1 day) is
            // selected. If every tab is inactive, nothing is selected and the lists keep the last
            // values showFlightsByDate produced.
            val handler = android.os.Handler()
            handler.postDelayed({
                if (tabResults[3].inactive) {
                    val index = tabResults.indexOfFirst { !it.inactive }
                    val item = tabResults.firstOrNull { !it.inactive }

                    if (item != null) {
                        tabs.getTabAt(index)!!.select()
                        onTabClick(index, holder, item.direction!!)
                    }
                } else {
                    tabs.getTabAt(3)?.select()
                    onTabClick(3, holder, tabResults[3].direction!!)
                }
            }, 100)
        }
    }

    /**
     * tabPosition - 3 turns the tab index into a day offset, so tab 5 means the default date + 2
     * days. The same date is recomputed for the presenter, with defaultDateFrom as the fallback
     * when there is no return date.
     */
    fun onTabClick(
        tabPosition: Int, holder: SchedulesDirectionViewHolder, direction: String
    ) {
        val allSchedules = data.schedules.schedules!!
        // The return direction is shown around the return date
        val defaultDate = if (direction == "to") {
            data.defaultDateFrom
        } else {
            data.defaultDateTo ?: data.defaultDateFrom
        }

        updateWeekdays(
            holder, allSchedules, DateUtils.addDaysToDate(defaultDate, tabPosition - 3), direction
        )
        showFlightsByDate(
            direction, getFlightsByDate(
                DateUtils.addDaysToDate(defaultDate, tabPosition - 3), direction
            ), holder
        )

        presenter.updateSelectedFlight(
            direction, when (direction) {
                "to" -> DateUtils.addDaysToDate(
                    data.defaultDateFrom ?: data.defaultDateFrom, tabPosition - 3
                )
                else -> DateUtils.addDaysToDate(
                    data.defaultDateTo ?: data.defaultDateFrom, tabPosition - 3
                )
            }
        )

    }

    /**
     * Pairs a schedule's index in the filtered list with that schedule's flights for
     * SchedulesTimeAdapter.
     */
    data class FlightsByDate(var id: Int, var schedules: List<Flights>)
}
