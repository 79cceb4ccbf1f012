// Stand-in for florent37 SingleDateAndTimePicker: day, month and year spinners (the platform DatePicker) within a min..max range.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import java.util.Calendar;
import java.util.Date;

public class SingleDateAndTimePicker extends LinearLayout {
    private final DatePicker picker;
    private final Calendar calendar = Calendar.getInstance();

    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes reach only the LinearLayout and there are no hour or minute wheels, whereas
        // the library reads its own picker attributes and shows those wheels by default.
        picker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        picker.setCalendarViewShown(false);
        picker.setSpinnersShown(true);
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setDefaultDate(calendar.getTime());
    }

    public void setMinDate(Date date) {
        picker.setMinDate(date.getTime());
    }

    public void setMaxDate(Date date) {
        picker.setMaxDate(date.getTime());
    }

    public void setDefaultDate(Date date) {
        calendar.setTime(date);
        picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** The picked day, at the time of day of the default date. */
    public Date getDate() {
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return calendar.getTime();
    }
}
