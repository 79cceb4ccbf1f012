/*
 * DiffUtil callback for ExchangePassengerItem: rows with equal ids are one item, redrawn only when
 * the two values are not equal.
 */
package ru.talledor.ui.adapter

import androidx.recyclerview.widget.DiffUtil

class ExchangePassengerDiff : DiffUtil.ItemCallback<ExchangePassengerItem>() {
    override fun areItemsTheSame(oldItem: ExchangePassengerItem, newItem: ExchangePassengerItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ExchangePassengerItem, newItem: ExchangePassengerItem): Boolean {
        return oldItem == newItem
    }
}
