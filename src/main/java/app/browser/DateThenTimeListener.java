/*
 * Chains a date choice into a time picker. onDateSet stores the date in the shared Calendar, then
 * opens a TimePickerDialog. Its TimeSetWithDateListener receives the same Calendar, callback and
 * date parts, so one JSON result carries both date and time.
 */
package app.browser;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import callbacks.DateTimeResultCallback;
import dialog.DialogHost;
import kotlin.jvm.functions.Function1;

import java.util.Calendar;

public final class DateThenTimeListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final DialogHost dialogHost;
    public final Function1 callback;

    public DateThenTimeListener(Calendar calendar, DialogHost dialogHost, DateTimeResultCallback resultCallback) {
        this.calendar = calendar;
        this.dialogHost = dialogHost;
        this.callback = resultCallback;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar calendar = this.calendar;
        calendar.set(1, year);
        calendar.set(2, month);
        calendar.set(5, dayOfMonth);
        // Fields 11 and 12 are HOUR_OF_DAY and MINUTE; their current values are the time picker's
        // starting time.
        int hourOfDay = calendar.get(11);
        int minute = calendar.get(12);
        // The dialog host's owner must be an Activity for this cast; false gives a 12-hour picker.
        new TimePickerDialog((Activity) this.dialogHost.owner, 2131886382, new TimeSetWithDateListener(calendar, (DateTimeResultCallback) this.callback, year, month, dayOfMonth), hourOfDay, minute, false).show();
    }
}
