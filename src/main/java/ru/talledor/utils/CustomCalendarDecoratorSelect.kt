/*
 * Styles each day cell of the range date picker: it shows the day of month in 16sp normal type,
 * then picks a text colour from the cell's state and from ChooseDateActivity.unavailableDates. The
 * second state check runs after the first, so its colours win.
 */
package ru.talledor.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.util.TypedValue.COMPLEX_UNIT_SP
import com.savvi.rangedatepicker.CalendarCellDecorator
import com.savvi.rangedatepicker.CalendarCellView
import java.util.Date
import ru.talledor.R
import ru.talledor.ui.activity.ChooseDateActivity

class CustomCalendarDecoratorSelect: CalendarCellDecorator {

    override fun decorate(cellView: CalendarCellView, date: Date) {
        val dayOfMonth = date.date.toString()
        val text = SpannableString(dayOfMonth)

        val dateText = cellView.dayOfMonthTextView
        dateText.text = text
        dateText.setTextSize(COMPLEX_UNIT_SP, 16f)
        dateText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)

        if (cellView.isSelectable && cellView.isEnabled) {
            // Date.equals compares exact milliseconds, so a listed date only matches a cell date
            // with the same time of day.
            if (ChooseDateActivity.unavailableDates.contains(date)) {
                dateText.setTextColor(ChooseDateActivity.context!!.getColor(R.color.calendar_date_unavailable))
            } else dateText.setTextColor(ChooseDateActivity.context!!.getColor(R.color.calendar_text_active))
        }
        // Days outside the current month get white text, and in-month days that are disabled or
        // unselectable get the unavailable colour. Both blocks need ChooseDateActivity.context to
        // be set, or the !! throws.
        if (!cellView.isCurrentMonth || !cellView.isEnabled || !cellView.isSelectable) {
            if (!cellView.isCurrentMonth)
                dateText.setTextColor(ChooseDateActivity.context!!.getColor(R.color.white))
            else dateText.setTextColor(ChooseDateActivity.context!!.getColor(R.color.calendar_date_unavailable))
        }
    }
}
