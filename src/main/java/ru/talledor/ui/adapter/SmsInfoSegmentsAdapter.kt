/*
 * Shows one switch row per segment for an SMS service and lets the user toggle it. A toggle writes
 * isChecked straight into that item's Service object, then invokes the onChecked callback so the
 * owner can react.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.item_service_switch.view.*

import ru.talledor.R
import ru.talledor.utils.gone
import ru.talledor.utils.inflate
import ru.talledor.utils.visible

class SmsInfoSegmentsAdapter(
    private val items: List<SmsAdapterItem>,
    private val onChecked: () -> Unit
) : RecyclerView.Adapter<SmsInfoSegmentsAdapter.SmsSegmentsHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmsSegmentsHolder {
        return SmsSegmentsHolder(
            parent.inflate(R.layout.item_service_switch)
        )
    }

    override fun onBindViewHolder(holder: SmsSegmentsHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    override fun onViewRecycled(holder: SmsSegmentsHolder) {
        // Removing the listener before reuse stops the next bind's isChecked assignment from
        // firing the old listener and writing into the previous item's Service.
        holder.itemView.switch_service_check?.setOnCheckedChangeListener(null)
        super.onViewRecycled(holder)
    }

    inner class SmsSegmentsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(smsItem: SmsAdapterItem) {
            with(itemView) {
                // The shared layout also holds insurance views, and they are hidden for these
                // rows.
                insurance_common_group.gone()
                switch_service_container.visible()
                switch_passenger_name.text = smsItem.segment
                switch_service_price.text = context.getString(
                    R.string.baggage_price, smsItem.sms.price
                )
                // The state is set before the listener is attached, so restoring it does not count
                // as a user toggle.
                switch_service_check.isChecked = smsItem.sms.isChecked
                switch_service_check.setOnCheckedChangeListener { _, isChecked ->
                    smsItem.sms.isChecked = isChecked
                    onChecked()
                }
            }
        }
    }
}
