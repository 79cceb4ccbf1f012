// Stand-in for savvi rangedatepicker: fills a day cell with custom views.
package com.savvi.rangedatepicker;

public interface DayViewAdapter {
    void makeCellView(CalendarCellView parent);
}
