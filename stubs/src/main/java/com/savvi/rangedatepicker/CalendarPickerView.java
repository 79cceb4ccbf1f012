// Stand-in for savvi rangedatepicker CalendarPickerView: month grids from min to max where taps pick a date or a range.
package com.savvi.rangedatepicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarPickerView extends ScrollView {
    public enum SelectionMode { SINGLE, RANGE }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }

    public interface OnInvalidDateSelectedListener {
        void onInvalidDateSelected(Date date);
    }

    public interface DateSelectableFilter {
        boolean isDateSelectable(Date date);
    }

    /**
     * This initializer only sets the mode, unlike the library's, which also takes initial
     * selections such as withSelectedDate; here a preset date has to go through selectDate after
     * init.
     */
    public class FluentInitializer {
        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            return this;
        }
    }

    private static final int SELECTED = 0xFF1E88E5, IN_RANGE = 0x401E88E5;
    private final LinearLayout months;
    private final List<CalendarCellView> cells = new ArrayList<>();
    private final List<Date> selected = new ArrayList<>();
    private Date min, max;
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private List<CalendarCellDecorator> decorators = Collections.emptyList();
    private DateSelectableFilter filter;
    private OnDateSelectedListener dateListener;
    /**
     * Null until set, so a tap on an invalid date does nothing here; the library starts with a
     * default listener that shows a toast.
     */
    private OnInvalidDateSelectedListener invalidListener;

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        months = new LinearLayout(context);
        months.setOrientation(LinearLayout.VERTICAL);
        addView(months);
    }

    public FluentInitializer init(Date minDate, Date maxDate, SimpleDateFormat monthNameFormat) {
        return init(minDate, maxDate, monthNameFormat, Locale.getDefault());
    }

    public FluentInitializer init(Date minDate, Date maxDate, Locale locale) {
        return init(minDate, maxDate, new SimpleDateFormat("LLLL yyyy", locale), locale);
    }

    /** Lays out every month from minDate's to the one before maxDate (exclusive); clears the selection. */
    private FluentInitializer init(Date minDate, Date maxDate, SimpleDateFormat monthNameFormat, Locale locale) {
        min = midnight(minDate);
        max = midnight(maxDate);
        selectionMode = SelectionMode.SINGLE;
        selected.clear();
        cells.clear();
        months.removeAllViews();
        int firstDay = Calendar.getInstance(locale).getFirstDayOfWeek();
        SimpleDateFormat weekdayFormat = new SimpleDateFormat("EE", locale);
        Calendar month = Calendar.getInstance(locale);
        month.setTime(min);
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (month.getTime().before(max)) {
            months.addView(monthView(month, monthNameFormat, weekdayFormat, firstDay));
            month.add(Calendar.MONTH, 1);
        }
        refresh();
        return new FluentInitializer();
    }

    private View monthView(Calendar month, SimpleDateFormat monthNameFormat, SimpleDateFormat weekdayFormat, int firstDay) {
        Context c = getContext();
        LinearLayout view = new LinearLayout(c);
        view.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(c);
        title.setText(monthNameFormat.format(month.getTime()));
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        view.addView(title);
        Calendar day = (Calendar) month.clone();
        day.add(Calendar.DATE, -((day.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7));
        LinearLayout header = row(view);
        Calendar weekday = (Calendar) day.clone();
        for (int i = 0; i < 7; i++, weekday.add(Calendar.DATE, 1)) {
            TextView name = new TextView(c);
            name.setText(weekdayFormat.format(weekday.getTime()));
            name.setGravity(Gravity.CENTER);
            header.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        int current = month.get(Calendar.MONTH);
        do {
            LinearLayout week = row(view);
            for (int i = 0; i < 7; i++, day.add(Calendar.DATE, 1)) {
                Date date = day.getTime();
                CalendarCellView cell = new CalendarCellView(c, date, day.get(Calendar.MONTH) == current);
                cell.selectable = cell.currentMonth && inRange(date) && isSelectable(date);
                cell.setOnClickListener(v -> onCellClicked(cell));
                week.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                cells.add(cell);
            }
        } while (day.get(Calendar.MONTH) == current);
        return view;
    }

    private static LinearLayout row(LinearLayout parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        parent.addView(row);
        return row;
    }

    private void onCellClicked(CalendarCellView cell) {
        if (!inRange(cell.date) || !isSelectable(cell.date)) {
            if (invalidListener != null) invalidListener.onInvalidDateSelected(cell.date);
            return;
        }
        select(cell.date);
        refresh();
        if (dateListener != null) dateListener.onDateSelected(cell.date);
    }

    /** SINGLE keeps one date; RANGE keeps a start and an end, starting over after a full range or on an earlier date. */
    private void select(Date date) {
        if (selectionMode == SelectionMode.SINGLE || selected.size() > 1
                || (selected.size() == 1 && date.before(selected.get(0)))) {
            List<Date> old = new ArrayList<>(selected);
            selected.clear();
            if (dateListener != null) for (Date d : old) dateListener.onDateUnselected(d);
        }
        if (!selected.contains(date)) selected.add(date);
    }

    /** Selects date (in RANGE mode as the start or the end) unless it is outside min..max or filtered out. */
    public boolean selectDate(Date date) {
        Date day = midnight(date);
        // A date outside min..max makes this return false here, while the library throws
        // IllegalArgumentException for it; a date rejected by the filter gives false in both.
        if (min == null || !inRange(day) || !isSelectable(day)) return false;
        select(day);
        refresh();
        for (CalendarCellView cell : cells) {
            if (cell.currentMonth && cell.date.equals(day)) {
                View month = (View) cell.getParent().getParent();
                post(() -> scrollTo(0, month.getTop()));
            }
        }
        return true;
    }

    /** Binds every cell: selection colours, then the decorators. */
    private void refresh() {
        Date first = selected.isEmpty() ? null : selected.get(0);
        Date last = selected.isEmpty() ? null : selected.get(selected.size() - 1);
        for (CalendarCellView cell : cells) {
            boolean isSelected = cell.currentMonth && selected.contains(cell.date);
            boolean between = cell.currentMonth && selected.size() > 1 && cell.date.after(first) && cell.date.before(last);
            cell.setSelected(isSelected || between);
            cell.setBackgroundColor(isSelected ? SELECTED : between ? IN_RANGE : Color.TRANSPARENT);
            TextView text = cell.getDayOfMonthTextView();
            text.setText(String.valueOf(cell.date.getDate()));
            text.setTextColor(isSelected ? Color.WHITE : cell.selectable ? Color.BLACK : Color.LTGRAY);
            for (CalendarCellDecorator decorator : decorators) decorator.decorate(cell, cell.date);
        }
    }

    private boolean inRange(Date date) {
        return !date.before(min) && date.before(max);
    }

    private boolean isSelectable(Date date) {
        return filter == null || filter.isDateSelectable(date);
    }

    private static Date midnight(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    public void setDecorators(List<CalendarCellDecorator> decorators) {
        this.decorators = decorators;
        refresh();
    }

    public void setDateSelectableFilter(DateSelectableFilter filter) {
        this.filter = filter;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnInvalidDateSelectedListener(OnInvalidDateSelectedListener listener) {
        invalidListener = listener;
    }
}
