/*
 * Reads one SharedPreferences value only when called, with type choosing the getter: 0 boolean, 1
 * int, 2 long, and any other value string.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PrefsValueCallable implements Callable<Object> {
    public final int type;
    public final SharedPreferences preferences;
    public final String key;
    public final Object defaultValue;

    public PrefsValueCallable(SharedPreferences sharedPreferences, String str, Object obj, int type) {
        this.type = type;
        this.preferences = sharedPreferences;
        this.key = str;
        this.defaultValue = obj;
    }

    @Override
    public final Object call() {
        int value = type;
        if (value == 0) {
            // defaultValue must be the matching boxed type. For types 0 to 2 a null default fails
            // with NullPointerException on unboxing. A stored value of another type makes
            // SharedPreferences throw ClassCastException.
            return preferences.getBoolean(key, ((Boolean) defaultValue).booleanValue());
        } else if (value == 1) {
            return preferences.getInt(key, ((Integer) defaultValue).intValue());
        } else if (value != 2) {
            return preferences.getString(key, (String) defaultValue);
        } else {
            return preferences.getLong(key, ((Long) defaultValue).longValue());
        }
    }
}
