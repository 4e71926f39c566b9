/*
 * Works out once, at class load, whether the device runs API 28 or newer.
 */
package ui.transition;

import android.os.Build;

public abstract class VersionUtils {
    public static final boolean atLeastApi28;

    static {
        atLeastApi28 = Build.VERSION.SDK_INT >= 28;
    }
}
