/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): a date/time picker shown as a dialog
 * built on the platform's DatePicker and TimePicker. Confirming hands the chosen moment to the
 * OnTimeSelectListener.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Builder gathers the context, listener, type and start moment, and build hands them to a new
 * view; each show() then builds a fresh dialog from the current date, with a date picker unless
 * HOURS_MINS and a 24-hour time picker unless YEAR_MONTH_DAY. OK copies the start, overwrites only
 * the offered fields and passes the OK button as the view, while cancel reports nothing.
 */
public class TimePickerView {

    /** Which fields the picker offers. */
    public enum Type {
        YEAR_MONTH_DAY, YEAR_MONTH_DAY_HOUR_MIN, HOURS_MINS
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {

        private final Context context;
        private final OnTimeSelectListener listener;
        private Type type = Type.YEAR_MONTH_DAY_HOUR_MIN;
        private Calendar date;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        /** The moment the picker starts on; without one it starts on the current time. */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public TimePickerView build() {
            TimePickerView view = new TimePickerView(context, listener, type);
            view.setDate(date);
            return view;
        }
    }

    private final Context context;
    private final OnTimeSelectListener listener;
    private final Type type;
    private Calendar date;

    private TimePickerView(Context context, OnTimeSelectListener listener, Type type) {
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    /** The moment the picker shows next time it opens; null means the current time. */
    public void setDate(Calendar date) {
        this.date = date;
    }

    public void show() {
        // Fields the type leaves out keep the values of the starting moment.
        final Calendar start = Calendar.getInstance();
        if (date != null) {
            start.setTimeInMillis(date.getTimeInMillis());
        }

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);

        final DatePicker datePicker;
        if (type != Type.HOURS_MINS) {
            datePicker = new DatePicker(context);
            datePicker.setCalendarViewShown(false);
            datePicker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH),
                    start.get(Calendar.DAY_OF_MONTH));
            content.addView(datePicker);
        } else {
            datePicker = null;
        }

        final TimePicker timePicker;
        if (type != Type.YEAR_MONTH_DAY) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(start.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(start.get(Calendar.MINUTE));
            content.addView(timePicker);
        } else {
            timePicker = null;
        }

        new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar chosen = (Calendar) start.clone();
                        if (datePicker != null) {
                            datePicker.clearFocus();
                            chosen.set(datePicker.getYear(), datePicker.getMonth(),
                                    datePicker.getDayOfMonth());
                        }
                        if (timePicker != null) {
                            timePicker.clearFocus();
                            chosen.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                            chosen.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                        }
                        // The picker offers no seconds.
                        chosen.set(Calendar.SECOND, 0);
                        chosen.set(Calendar.MILLISECOND, 0);
                        listener.onTimeSelect(chosen.getTime(),
                                ((AlertDialog) dialog).getButton(which));
                    }
                })
                .show();
    }
}
