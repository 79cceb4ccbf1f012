/*
 * Same rule for ExchangeSegmentItem: equal ids mean one segment, and inequality of the whole
 * values triggers a rebind.
 */
package ru.talledor.ui.adapter

import androidx.recyclerview.widget.DiffUtil

class ExchangeSegmentDiff : DiffUtil.ItemCallback<ExchangeSegmentItem>() {
    override fun areItemsTheSame(oldItem: ExchangeSegmentItem, newItem: ExchangeSegmentItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ExchangeSegmentItem, newItem: ExchangeSegmentItem): Boolean {
        return oldItem == newItem
    }
}
