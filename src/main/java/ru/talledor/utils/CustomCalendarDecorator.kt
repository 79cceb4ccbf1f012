/*
 * Renders a range-picker calendar cell as its plain day-of-month number, at 16sp in the default
 * normal typeface, replacing whatever text the cell had.
 */
package ru.talledor.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.util.TypedValue
import com.savvi.rangedatepicker.CalendarCellDecorator
import com.savvi.rangedatepicker.CalendarCellView
import java.util.Date

class CustomCalendarDecorator : CalendarCellDecorator {
    override fun decorate(cellView: CalendarCellView, date: Date) {
        // date.date is getDate(): the day of month, 1 to 31, in the default time zone.
        val str = date.date.toString()
        val text = SpannableString(str)
        cellView.dayOfMonthTextView.text = text
        cellView.dayOfMonthTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        cellView.dayOfMonthTextView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
    }
}
