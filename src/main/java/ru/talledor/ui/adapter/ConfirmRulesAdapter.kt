/*
 * Lists ConfirmRule entries in a RecyclerView. It inflates the layout the caller passes in for
 * every row and hands each ConfirmRuleViewHolder the one shared click listener.
 */
package ru.talledor.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.talledor.utils.inflate

class ConfirmRulesAdapter(
    private var data: ArrayList<ConfirmRule> = arrayListOf(),
    private val onRecyclerItemClickListener: OnRecyclerItemClickListener,
    private val layoutId: Int
) : RecyclerView.Adapter<ConfirmRuleViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfirmRuleViewHolder {
        return ConfirmRuleViewHolder(
            parent.inflate(layoutId, false),
            onRecyclerItemClickListener
        )
    }

    override fun getItemCount(): Int = data.size


    /**
     * The holder keeps its own copy of this rule for row clicks.
     */
    override fun onBindViewHolder(holder: ConfirmRuleViewHolder, position: Int) {
        holder.bind(data[position])
    }
}
