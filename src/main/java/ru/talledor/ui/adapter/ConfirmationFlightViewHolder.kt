/*
 * Binds one direction of a confirmation to a card. The header comes from the first detail's
 * departure date and the direction name, followed by a nested vertical list of every flight detail
 * and the tariff name.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.talledor.R
import ru.talledor.utils.DateUtils

class ConfirmationFlightViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    fun bind(item : ConfirmationFlightData){
       // Reads index 0, so an item with an empty flightDetails list throws
       // IndexOutOfBoundsException.
       view.findViewById<TextView>(R.id.flight_date_depart_view).text= DateUtils.getConfirmationDate((item.flightDetails[0]).departDate)
       view.findViewById<TextView>(R.id.direction_name_view).text=item.direction
        // A new layout manager and adapter are made on each bind, so a recycled holder never keeps
        // the previous item's rows.
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(view.context)
        view.findViewById<RecyclerView>(R.id.flight_list_detail_view).layoutManager = layoutManager
        view.findViewById<RecyclerView>(R.id.flight_list_detail_view).adapter = ConfirmationFlightDetailAdapter(item.flightDetails)
        view.findViewById<TextView>(R.id.flight_tariff_name_view).text=item.tariffName
    }
}
