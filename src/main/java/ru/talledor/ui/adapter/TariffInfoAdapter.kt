/*
 * Shows a list of TariffInfoData as name and value rows: each row inflates the confirmation tariff
 * layout and hands the item at its index to TariffInfOViewHolder.bind.
 */
package ru.talledor.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.talledor.R
import ru.talledor.utils.inflate

class TariffInfoAdapter(private val data: ArrayList<TariffInfoData>) :
    RecyclerView.Adapter<TariffInfOViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TariffInfOViewHolder {
        val view = parent.inflate(R.layout.item_confirmation_tariff, false)
        return TariffInfOViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * RecyclerView supplies a position from 0 up to getItemCount() minus one.
     */
    override fun onBindViewHolder(holder: TariffInfOViewHolder, position: Int) {
        val item = data[position]
        holder.bind(item)
    }
}
