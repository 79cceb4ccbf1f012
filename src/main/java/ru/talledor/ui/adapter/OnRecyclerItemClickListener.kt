/*
 * Receives a clicked recycler item as an untyped Any value.
 */
package ru.talledor.ui.adapter

interface OnRecyclerItemClickListener {
    fun onItemClick(item: Any)
}
