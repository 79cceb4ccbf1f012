/*
 * Shows flight search results as a RecyclerView list, one row per SearchResultItem, and reports
 * clicks through OnSearchResultClickListener. SearchListAdapter creates a SearchItemHolder for
 * each row, and onBindViewHolder hands it the item at that position. bindFlight fills the header
 * from the first segment and shows the later segments in a nested SegmentTransferAdapter list. It
 * shows the tariffs in a nested TariffListAdapter, which is given the same listener, so row clicks
 * and tariff clicks reach one callback.
 */
package ru.talledor.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.talledor.R
import ru.talledor.net.getavailability.SearchResultItem
import ru.talledor.net.getavailability.Segment
import ru.talledor.utils.DateUtils
import ru.talledor.utils.gone
import ru.talledor.utils.inflate
import ru.talledor.utils.visible

/**
 * The row count is read from data on every call. Nothing here calls a notify method, so any caller
 * that changes data must notify the adapter itself.
 */
class SearchListAdapter(
    private val data: ArrayList<SearchResultItem>,
    private val onSearchResultClickListener: OnSearchResultClickListener
) :
    RecyclerView.Adapter<SearchListAdapter.SearchItemHolder>() {

    class SearchItemHolder(
        v: View,
        private val onSearchResultClickListener1: OnSearchResultClickListener
    ) :
        RecyclerView.ViewHolder(v), View.OnClickListener {
        private var view: View = v
        private var mSearchItem: SearchResultItem? = null
        /**
         * mSearchItem is null until the first bindFlight call, so a click before then is ignored.
         * After binding, a click reports the item last bound to this recycled view.
         */
        override fun onClick(v: View?) {
            if (mSearchItem != null) {

                onSearchResultClickListener1.onFlightClick(mSearchItem!!)
            }
        }

        init {
            v.setOnClickListener(this)
        }

        @SuppressLint("SetTextI18n", "StringFormatInvalid")
        fun bindFlight(searchItem: SearchResultItem) {
            this.mSearchItem = searchItem
            // Every item must have at least one segment, because segments[0] is read without a
            // size check and an empty list would throw.
            view.findViewById<TextView>(R.id.flight_number_view).text = String.format(
                view.context.getString(R.string.search_result_format_ak_number),
                searchItem.segments[0].akCode,
                searchItem.segments[0].flightNumber
            )
            view.findViewById<TextView>(R.id.flight_number_2_view).text = String.format(
                view.context.getString(R.string.search_result_format_plane_type),
                searchItem.segments[0].aircraftType
            )

            // flightDuration is the total for the whole trip and is formatted by
            // DateUtils.convertSecond. The per-segment time goes into flight__time_view instead.
            view.findViewById<TextView>(R.id.flight_duration_view).text =
                DateUtils.convertSecond(searchItem.flightDuration.toLong())

            view.findViewById<TextView>(R.id.flight_depart_time_view).text =
                searchItem.segments[0].departTime
            view.findViewById<TextView>(R.id.flight_depart_code_view).text =
                searchItem.segments[0].departPointCode

            view.findViewById<TextView>(R.id.flight_arrive_time_view).text =
                searchItem.segments[0].arriveTime
            view.findViewById<TextView>(R.id.flight_arrive_code_view).text =
                searchItem.segments[0].arrivePointCode

            // A direct flight hides both the transfer list and the first segment's own time. With
            // more segments, the first segment's duration is shown and the other segments become
            // transfer rows.
            if (searchItem.segments.size == 1) {
                view.findViewById<RecyclerView>(R.id.transfer_list_view).visibility =
                    View.GONE
                view.findViewById<TextView>(R.id.flight__time_view).visibility =
                    View.GONE
            } else {
                view.findViewById<RecyclerView>(R.id.transfer_list_view).visibility =
                    View.VISIBLE
                view.findViewById<TextView>(R.id.flight__time_view).visibility =
                    View.VISIBLE
                view.findViewById<TextView>(R.id.flight__time_view).text =
                    DateUtils.convertSecond(searchItem.segments[0].duration.toLong())

                val segments = ArrayList<Segment>()

                // Segments after the first become transfer rows. Each row is a copy that takes the
                // layoverTime of the segment before it, so the shared item objects stay as parsed.
                for (i in 1 until searchItem.segments.size) {
                    val segment = searchItem.segments[i]
                    val timespace = searchItem.segments[i - 1].layoverTime
                    segments.add(segment.copy(layoverTime = timespace))
                }
                // A new LinearLayoutManager and a new adapter are attached on every bind, so a
                // recycled row never keeps the transfer list of the item it showed before.
                val layoutManager =
                    LinearLayoutManager(view.context)
                view.findViewById<RecyclerView>(R.id.transfer_list_view).layoutManager =
                    layoutManager
                view.findViewById<RecyclerView>(R.id.transfer_list_view).adapter =
                    SegmentTransferAdapter(
                        segments
                    )
            }
            // An empty tariff list hides the nested list. Otherwise the tariffs are shown with the
            // outer listener, so a tariff pick reaches the same callback as a flight click.
            if (searchItem.tariffs.size > 0) {
                view.findViewById<RecyclerView>(R.id.tariff_list_view).visibility =
                    View.VISIBLE
                val layoutManager =
                    LinearLayoutManager(view.context)
                view.findViewById<RecyclerView>(R.id.tariff_list_view).layoutManager =
                    layoutManager
                view.findViewById<RecyclerView>(R.id.tariff_list_view).adapter =
                    TariffListAdapter(
                        searchItem.tariffs,
                        onSearchResultClickListener1
                    )
            } else {
                view.findViewById<RecyclerView>(R.id.tariff_list_view).visibility =
                    View.GONE
            }
            // This block runs after the segment branch and overwrites flight__time_view. The shown
            // time is the first segment's duration minus the stop duration, for example 7200 −
            // 1800 = 5400 seconds. The view is made visible even when the single-segment branch
            // hid it.
            if (searchItem.segments[0].airStop != null) {
                val airStop = searchItem.segments[0].airStop
                val flightTime = searchItem.segments[0].duration.toLong() - airStop!!.duration
                view.findViewById<TextView>(R.id.flight__time_view).text =
                    DateUtils.convertSecond(flightTime)
                view.findViewById<TextView>(R.id.flight__time_view).visible()

                // The air_stop string is filled with the stop city and the stop duration formatted
                // by DateUtils.convertSecond.
                view.findViewById<TextView>(R.id.air_stop).text = view.context
                    .getString(
                        R.string.air_stop,
                        airStop.city,
                        DateUtils.convertSecond(airStop.duration)
                    )
                view.findViewById<TextView>(R.id.air_stop).visible()
            } else {
                view.findViewById<TextView>(R.id.air_stop).gone()
            }
        }

        companion object {
            private const val SEARCH_ITEM = "SEARCH_ITEM"
        }
    }

    /**
     * Each holder is inflated from item_search_avia_ow and gets the adapter's listener. The holder
     * then registers itself as the click handler of the whole row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchItemHolder {
        return SearchItemHolder(
            parent.inflate(R.layout.item_search_avia_ow, false),
            onSearchResultClickListener
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: SearchItemHolder, position: Int) {
        val item = data[position]
        holder.bindFlight(item)
    }


}
