/*
 * Shows a fixed list of HintData entries, one row each. Each row writes name into the title view
 * and desc into the description view of a reused HintHolder.
 */
package ru.talledor.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_menu_autocomplite_advice.view.*
import ru.talledor.R
import ru.talledor.utils.inflate

/**
 * The list is taken at construction and cannot be replaced, so the adapter sends no change
 * notification.
 */
class HintAdapter(
    private val data: List<HintData>

) : RecyclerView.Adapter<HintHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HintHolder {
        return HintHolder(parent.inflate(R.layout.item_menu_autocomplite_advice, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: HintHolder, position: Int) {
        val item = data[position]
        holder.view.menu_login_title.text = item.name
        holder.view.menu_login_desc.text = item.desc
    }

}
