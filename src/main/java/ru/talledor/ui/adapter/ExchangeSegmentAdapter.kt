/*
 * Lists flight segments for exchange and lets the user tick a segment and pick a new date for it.
 * Each bind builds its own DatePickerDialog. The dialog listener and the check box listener both
 * read and write one date variable that is local to that bind. The visibility rule works out where
 * "BACK" rows begin from the number of "TO" rows, so it relies on every "TO" item coming before
 * every "BACK" item.
 */
package ru.talledor.ui.adapter

import android.app.DatePickerDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.util.Calendar

import ru.talledor.R
import ru.talledor.utils.gone
import ru.talledor.utils.inflate
import ru.talledor.utils.invisible
import ru.talledor.utils.visible

class ExchangeSegmentAdapter(private val onSegmentChecked: (segmentId: String, date: String, isAdd: Boolean) -> Unit): ListAdapter<ExchangeSegmentItem, ExchangeSegmentAdapter.ExchangeSegmentViewHolder>(
    ExchangeSegmentDiff()
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExchangeSegmentViewHolder {
        parent.inflate(R.layout.item_exchange_segment).let {
            return ExchangeSegmentViewHolder(it)
        }
    }

    override fun onBindViewHolder(holder: ExchangeSegmentViewHolder, position: Int) {
        val item = getItem(position)
        // toCount is recounted over currentList on every bind. When all TO items come first, it is
        // the index of the first BACK segment.
        holder.bind(item, onSegmentChecked, position, currentList.count { it.direction == "TO" })
    }

    class ExchangeSegmentViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * Created once per holder, so the dialog opens on the date the holder was made, not the
         * date of the latest bind.
         */
        private val calendar = Calendar.getInstance()

        fun bind(
            segment: ExchangeSegmentItem,
            onSegmentChecked: (segmentId: String, date: String, isAdd: Boolean) -> Unit,
            position: Int,
            toCount: Int
        ) {
            // Local to this bind, so a rebind starts with no chosen date; both listeners below
            // capture this same variable.
            var dateResult: String? = null

            val dateDialog = DatePickerDialog(itemView.context,
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    val realDay = dayOfMonth.toString()
                    // DatePicker months are zero-based, and nothing is zero-padded, so day 5 with
                    // month index 2 gives "5.3.<year>".
                    val realMonth = (month + 1).toString()

                    val dateString = "$realDay.$realMonth.$year"

                    dateResult = dateString
                    itemView.findViewById<TextInputEditText>(R.id.edit_exchange_date).setText(dateString, TextView.BufferType.EDITABLE)
                    // Picking a date on a segment that is already ticked sends the callback again
                    // with the new date and isAdd true.
                    if (itemView.findViewById<MaterialCheckBox>(R.id.cb_exchange_segment).isChecked) {
                        onSegmentChecked(segment.id, dateString, itemView.findViewById<MaterialCheckBox>(R.id.cb_exchange_segment).isChecked)
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(
                    Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))

            with(itemView) {

                // Only the first segment of each direction can be selected
                if (position != 0 && segment.direction == "TO" || segment.direction == "BACK" && position - toCount != 0) {
                    findViewById<MaterialCheckBox>(R.id.cb_exchange_segment).invisible()
                    findViewById<TextInputLayout>(R.id.input_exchange_date).gone()
                } else {
                    findViewById<MaterialCheckBox>(R.id.cb_exchange_segment).visible()
                    findViewById<TextInputLayout>(R.id.input_exchange_date).visible()
                }

                findViewById<TextView>(R.id.exchange_segment_name).text = segment.citiesTitle
                findViewById<TextView>(R.id.exchange_segment_date).text = segment.date

                findViewById<MaterialCheckBox>(R.id.cb_exchange_segment).setOnCheckedChangeListener { _, isChecked ->
                    if (dateResult != null) {
                        onSegmentChecked(segment.id, dateResult!!, isChecked)
                    } else {
                        Toast.makeText(context, resources.getString(R.string.no_exchange_date_chosen), Toast.LENGTH_SHORT).show()
                    }
                }

                findViewById<TextInputEditText>(R.id.edit_exchange_date).setOnClickListener {
                    dateDialog.show()
                }
            }
        }
    }
}
