/*
 * Serves a fixed list of CityItem values to a list view by position; ids are the positions, so
 * they change if the list order changes.
 */
package ru.talledor.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import ru.talledor.R

/**
 * Rows of the city chooser list: the city name and its code.
 */
class CityAdapter(private val context: Context, private val cityList: ArrayList<CityItem>) : BaseAdapter() {

    override fun getCount(): Int = cityList.size

    override fun getItem(position: Int): CityItem = cityList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as is and only its two texts are overwritten; otherwise
        // item_city_list is inflated without attaching to the parent.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_city_list, parent, false)
        val city = getItem(position)
        view.findViewById<TextView>(R.id.cityNameView).text = city.cityName
        view.findViewById<TextView>(R.id.codeNameView).text = city.cityCode
        return view
    }
}
