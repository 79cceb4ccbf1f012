/*
 * Captures a row's data, list, position and selection at bind time and passes them along with the
 * clicked view to holder.onItemClick on each click.
 */
package ru.talledor.ui.adapter

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager

class PassengerViewHolderClickListener(
    private val holder: PassengerViewHolder,
    private val data: PassengerViewData,
    private val items: List<*>,
    private val position: Int,
    private val selected: ArrayList<*>,
    private val context: Context,
    private val fragmentManager: FragmentManager?,
    private val title: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The element type of items is not checked before this cast to List<PassengerViewData>.
        holder.onItemClick(v, data, items as List<PassengerViewData>, position, selected, context, fragmentManager, title)
    }
}
