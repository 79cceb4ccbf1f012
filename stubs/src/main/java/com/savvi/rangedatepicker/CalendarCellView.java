// Stand-in for savvi rangedatepicker day cell: the day-of-month text and the cell's state for decorators.
package com.savvi.rangedatepicker;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.util.Date;

/**
 * Unlike the library's cell, this one keeps no today, highlighted or range state; decorators see
 * only the selectable and current-month flags.
 */
public class CalendarCellView extends FrameLayout {
    final Date date;
    final boolean currentMonth;
    boolean selectable;
    private final TextView dayOfMonthTextView;

    CalendarCellView(Context context, Date date, boolean currentMonth) {
        super(context);
        this.date = date;
        this.currentMonth = currentMonth;
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        dayOfMonthTextView = new TextView(context);
        dayOfMonthTextView.setGravity(Gravity.CENTER);
        dayOfMonthTextView.setPadding(0, pad, 0, pad);
        addView(dayOfMonthTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setEnabled(currentMonth);
    }

    public TextView getDayOfMonthTextView() {
        return dayOfMonthTextView;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }
}
