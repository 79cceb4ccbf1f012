// Stand-in for florent37 SingleDateAndTimePickerDialog: a titled date picker in a (bottom-sheet) dialog whose OK hands the date on.
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.util.Date;

public class SingleDateAndTimePickerDialog {

    public interface Listener {
        void onDateSelected(Date date);
    }

    public interface DisplayListener {
        void onDisplayed(SingleDateAndTimePicker picker);

        void onClosed(SingleDateAndTimePicker picker);
    }

    public static class Builder {
        private final Context context;
        private boolean bottomSheet;
        private Integer mainColor, titleTextColor;
        private String title;
        private Date minDate, maxDate, defaultDate;
        private Listener listener;
        private DisplayListener displayListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder bottomSheet() {
            bottomSheet = true;
            return this;
        }

        public Builder mainColor(int color) {
            mainColor = color;
            return this;
        }

        public Builder titleTextColor(int color) {
            titleTextColor = color;
            return this;
        }

        /** Wheel curvature: the platform spinners are always drawn flat. */
        public Builder curved() {
            return this;
        }

        /** Time wheels are never shown (the picker picks days); the date wheels always are. */
        public Builder displayMinutes(boolean display) {
            return this;
        }

        /**
         * This and the display switches below it are ignored here, while in the library each one
         * shows or hides its wheel; the picker here always has just the platform day, month and
         * year spinners.
         */
        public Builder displayHours(boolean display) {
            return this;
        }

        public Builder displayDays(boolean display) {
            return this;
        }

        public Builder displayMonth(boolean display) {
            return this;
        }

        public Builder displayYears(boolean display) {
            return this;
        }

        public Builder displayDaysOfMonth(boolean display) {
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder displayListener(DisplayListener displayListener) {
            this.displayListener = displayListener;
            return this;
        }

        public Builder mustBeOnFuture() {
            minDate = new Date();
            return this;
        }

        public Builder maxDateRange(Date date) {
            maxDate = date;
            return this;
        }

        public Builder defaultDate(Date date) {
            defaultDate = date;
            return this;
        }

        public void display() {
            Dialog dialog = bottomSheet ? new BottomSheetDialog(context) : new Dialog(context);
            SingleDateAndTimePicker picker = new SingleDateAndTimePicker(context);
            if (minDate != null) picker.setMinDate(minDate);
            if (maxDate != null) picker.setMaxDate(maxDate);
            if (defaultDate != null) picker.setDefaultDate(defaultDate);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(32, 32, 32, 32);
            if (title != null) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setGravity(Gravity.CENTER);
                if (titleTextColor != null) titleView.setTextColor(titleTextColor);
                root.addView(titleView);
            }
            root.addView(picker);
            Button ok = new Button(context);
            ok.setText(android.R.string.ok);
            if (mainColor != null) ok.setTextColor(mainColor);
            ok.setOnClickListener(v -> {
                if (listener != null) listener.onDateSelected(picker.getDate());
                dialog.dismiss();
            });
            root.addView(ok);
            dialog.setContentView(root);
            dialog.setOnShowListener(d -> {
                if (displayListener != null) displayListener.onDisplayed(picker);
            });
            dialog.setOnDismissListener(d -> {
                if (displayListener != null) displayListener.onClosed(picker);
            });
            dialog.show();
        }
    }
}
