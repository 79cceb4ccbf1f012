/*
 * Implements the date picker's cell hook without doing anything, so each CalendarCellView stays as
 * created.
 */
package ru.talledor.ui.adapter

import com.savvi.rangedatepicker.CalendarCellView
import com.savvi.rangedatepicker.DayViewAdapter

class DayViewCustomAdapter : DayViewAdapter {
    override fun makeCellView(parent: CalendarCellView) {
    }
}
