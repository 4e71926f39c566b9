/*
 * Turns a time chosen in a TimePickerDialog into a JSON result for a callback. onTimeSet sets the
 * hour and minute on the captured Calendar and leaves its date as it was. It then sends success,
 * type, time and timestamp fields, with no date field.
 */
package app.browser;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import callbacks.DateTimeResultCallback;
import kotlin.jvm.functions.Function1;

import java.util.Calendar;

import org.json.JSONObject;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final Calendar calendar;
    public final Function1 callback;

    public TimeSetListener(Calendar calendar, DateTimeResultCallback resultCallback) {
        this.calendar = calendar;
        this.callback = resultCallback;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        try {
            Calendar calendar = this.calendar;
            // Field 11 is HOUR_OF_DAY (0 to 23) and field 12 is MINUTE.
            calendar.set(11, hourOfDay);
            calendar.set(12, minute);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("success", true);
            jSONObject.put("type", "DATE_TIME_PICKER");
            // Neither part is zero-padded: 9:05 is reported as "9:5" and 14:30 as "14:30".
            jSONObject.put("time", hourOfDay + ":" + minute);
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
