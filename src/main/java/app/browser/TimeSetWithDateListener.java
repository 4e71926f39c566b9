/*
 * Last step of the date-then-time flow. The picked time is written into the Calendar that already
 * carries the chosen date, and one JSON object with date, time and timestamp goes to the callback.
 * The year, month and day fields repeat the picked date, so the date string is built without
 * reading the Calendar back.
 */
package app.browser;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import callbacks.DateTimeResultCallback;
import kotlin.jvm.functions.Function1;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public final class TimeSetWithDateListener implements TimePickerDialog.OnTimeSetListener {
    public final Calendar calendar;
    public final Function1 callback;
    public final int year;
    /**
     * Zero-based, as the date picker delivers it.
     */
    public final int month;
    public final int day;

    public TimeSetWithDateListener(Calendar calendar, DateTimeResultCallback resultCallback, int year, int month, int day) {
        this.calendar = calendar;
        this.callback = resultCallback;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        try {
            Calendar calendar = this.calendar;
            // Fields 11 and 12 are HOUR_OF_DAY and MINUTE; the date set earlier on this Calendar
            // is kept.
            calendar.set(11, hourOfDay);
            calendar.set(12, minute);
            Date time = calendar.getTime();
            System.out.println(time);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("success", true);
            jSONObject.put("type", "DATE_TIME_PICKER");
            // The stored month is zero-based and reported from 1; the minute is unpadded, for example
            // "2024-3-15" with "9:5".
            jSONObject.put("date", this.year + "-" + (this.month + 1) + "-" + this.day);
            jSONObject.put("time", hourOfDay + ":" + minute);
            // Epoch milliseconds for the combined date and time; seconds and milliseconds are
            // whatever the Calendar already held.
            jSONObject.put("timestamp", String.valueOf(calendar.getTimeInMillis()));
            this.callback.invoke(jSONObject);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
