/*
 * Lists fare tariffs as clickable rows that show the name, a rounded price and a summary of fare
 * services with coloured text. The adapter binds each row together with the tariff after it. A
 * click then passes both the chosen tariff and its successor to
 * OnSearchResultClickListener.onSetTariff. TariffHolder keeps those two items as mutable state,
 * and each bind overwrites it because RecyclerView reuses holders across positions.
 */
package ru.talledor.ui.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList
import java.util.Locale

import kotlin.math.roundToInt

import ru.talledor.R
import ru.talledor.net.getavailability.TariffItem
import ru.talledor.utils.inflate

class TariffListAdapter(
    private val data: ArrayList<TariffItem>,
    private val onTariffClickListener: OnSearchResultClickListener
) : RecyclerView.Adapter<TariffListAdapter.TariffHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TariffHolder {
        val view = parent.inflate(R.layout.item_search_result_tariff, false)
        return TariffHolder(view, onTariffClickListener)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: TariffHolder, position: Int) {
        val item = data[position]
        // The last position has no successor and gets null: with three items, positions 0 and 1
        // get items 1 and 2, and position 2 gets null.
        holder.bindTariff(item, if (position < data.size - 1) data[position + 1] else null)
    }

    class TariffHolder(v: View, private val onTariffClickListener: OnSearchResultClickListener) : RecyclerView.ViewHolder(v), View.OnClickListener {
        private var view: View = v
        private var tariff: TariffItem? = null
        private var nextTariff: TariffItem? = null

        /**
         * The listener is registered once here, and rebinding only swaps the stored tariffs.
         */
        init {
            v.setOnClickListener(this)
        }

        /**
         * Does nothing until bindTariff has run, since tariff starts as null.
         */
        override fun onClick(v: View?) {
            if (tariff != null) {
                onTariffClickListener.onSetTariff(tariff!!, nextTariff)
            }
        }

        fun bindTariff(tariff: TariffItem, nextTariff: TariffItem? = null) {
            this.tariff = tariff
            this.nextTariff = nextTariff

            // Drops the fraction before formatting, so 1234.9 shows as 1234 rather than rounding
            // up.
            val roundPrice = Math.floor(tariff.price.toDouble()).roundToInt()
            view.findViewById<TextView>(R.id.tariff_name_view).text = tariff.name
            view.findViewById<TextView>(R.id.tariff_cost_view).text =
                String.format(view.context.getString(R.string.search_result_tariff_cost), roundPrice)

            var fareRulesSpannable = SpannableStringBuilder()
            // Only the three known codes add text, in the order fareServices lists them, and any
            // other code is skipped. The return rule is written with an empty separator.
            tariff.fareServices.forEach { fareService ->
                when (fareService.code) {
                    "PROP_DSP_CABIN_BAG" -> appendFareRule("ручная кл.", fareService.value, fareRulesSpannable)
                    "PROP_DSP_BAGGAGE" -> appendFareRule("багаж", fareService.value, fareRulesSpannable)
                    "PROP_DSP_TKT_RETURN" -> appendFareRule("возврат", fareService.value, fareRulesSpannable,"")
                }
            }

            view.findViewById<TextView>(R.id.tariff_fare_rules).text = fareRulesSpannable
        }

        private fun appendFareRule(fareRule: String, value: String, spannable: SpannableStringBuilder, separator: String = ", ") {
            // Only an exact, case-sensitive match on "НЕТ" gets red text. Any other value is
            // lowercased with Locale.ROOT, so a baggage value of "1PC" becomes "багаж: 1pc, ".
            if (value == "НЕТ") {
                spannable.append(
                    "$fareRule: нет$separator",
                    ForegroundColorSpan(Color.RED),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                spannable.append(
                    "$fareRule: ${value.lowercase(Locale.ROOT)}$separator"
                )
            }
        }
    }
}
