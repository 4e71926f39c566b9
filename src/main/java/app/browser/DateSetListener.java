/*
 * Turns a date chosen in a DatePickerDialog into a JSON result for a callback. onDateSet writes
 * the year, month and day into the captured Calendar, changing that shared object in place. It
 * then sends an object with success, type, date and timestamp fields to the callback.
 */
package app.browser;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import callbacks.DateTimeResultCallback;
import kotlin.jvm.functions.Function1;

import java.util.Calendar;

import org.json.JSONObject;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final Function1 callback;

    public DateSetListener(Calendar calendar, DateTimeResultCallback resultCallback) {
        this.calendar = calendar;
        this.callback = resultCallback;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        try {
            Calendar calendar = this.calendar;
            // Calendar field 1 is YEAR, 2 is MONTH and 5 is DAY_OF_MONTH.
            calendar.set(1, year);
            calendar.set(2, month);
            calendar.set(5, dayOfMonth);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("success", true);
            jSONObject.put("type", "DATE_TIME_PICKER");
            // The picker's month is zero-based; the reported one counts from 1 ("2024-3-15" for 15 March).
            jSONObject.put("date", year + "-" + (month + 1) + "-" + dayOfMonth);
            // Milliseconds since the epoch as a string; the hour, minute and seconds are whatever
            // the Calendar already held.
            jSONObject.put("timestamp", String.valueOf(calendar.getTimeInMillis()));
            this.callback.invoke(jSONObject);
        } catch (Throwable throwable) {
            // JSONObject.put declares the checked JSONException, which leaves here without being
            // wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
