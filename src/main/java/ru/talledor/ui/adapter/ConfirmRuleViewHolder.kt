/*
 * Binds one fare-rule row and routes its taps. A tap on the whole row forwards the bound rule to
 * the shared OnRecyclerItemClickListener. Each tariff in the rule becomes its own tappable text.
 * Depending on privatePolicy, that text either opens the tariff key as a link or starts
 * FareRulesActivity with the key, the token and the tariff name. A rule with no tariffs but a URL
 * gets that URL wired to the row's second child view instead.
 */
package ru.talledor.ui.adapter

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.talledor.R
import ru.talledor.ui.activity.common.FareRulesActivity

class ConfirmRuleViewHolder(view: View, private val onRecyclerItemClickListener: OnRecyclerItemClickListener) :
    RecyclerView.ViewHolder(view), View.OnClickListener {

    /**
     * Stays null until bind runs, so onClick does nothing before the first bind.
     */
    var item: ConfirmRule? = null
    val view: View = view

    init {
        itemView.setOnClickListener(this)
    }

    override fun onClick(view: View?) {

        if (item != null) {
            onRecyclerItemClickListener.onItemClick(item!!)
        }
    }

    fun bind(rule: ConfirmRule) {
        // copy is shallow: reassigning fields of rule later does not change item, but both still
        // share the same tariffList object.
        item = rule.copy()
        val name = view.findViewById<TextView>(R.id.confirm_name)
        val tariffNameWrapper = view.findViewById<LinearLayout>(R.id.tariff_name_wrapper)
        name?.text = rule.name
        // Cleared first so a recycled holder does not keep tariff views from the previous rule.
        tariffNameWrapper?.removeAllViews()
        if (rule.tariffList.isNotEmpty()) {
            for (tariffName in rule.tariffList) {
                val tariffView = LayoutInflater.from(tariffNameWrapper?.context)
                    .inflate(R.layout.layout_tariff_name_view, null, false)
                val textView = tariffView.findViewById<TextView>(R.id.tariffNameView)
                textView.text = tariffName.name
                textView.setOnClickListener {
                    // When privatePolicy is set, the key is treated as a URI for ACTION_VIEW.
                    // Otherwise it is passed as the fare-rules key extra.
                    if (rule.privatePolicy) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(tariffName.key)
                        textView.context.startActivity(intent)
                    } else {
                        val intent = Intent(textView.context, FareRulesActivity::class.java)
                        intent.putExtra("FARE_RULES_KEY", tariffName.key)
                        intent.putExtra("TOKEN", rule.token)
                        intent.putExtra("FARE_RULES_CODE", tariffName.name)
                        textView.context.startActivity(intent)
                    }
                }
                // Detach the text view from the inflated layout before moving it into the wrapper
                if (textView.parent != null) {
                    (textView.parent as ViewGroup).removeView(textView)
                }
                tariffNameWrapper?.addView(textView)

            }
        } else {
            if (rule.url.isNotEmpty()) {
                // Expects the row root to be a ViewGroup whose child at index 1 is the link
                // button; a root that is not a ViewGroup throws ClassCastException.
                val button = (view as ViewGroup).getChildAt(1)
                button.setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(rule.url)
                    button.context.startActivity(intent)
                }
            }
        }
    }
}
