/*
 * Holds one row view and, on bind, copies a TariffInfoData's field name and value into its two
 * text views.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.talledor.R

class TariffInfOViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    fun bind(item: TariffInfoData) {
        view.findViewById<TextView>(R.id.field_name_view).text = item.fieldName
        view.findViewById<TextView>(R.id.value_name_view).text = item.value
    }
}
