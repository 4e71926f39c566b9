package app.browser.common

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

/** Paints the status bar and the navigation bar in the given colours (#RRGGBB). */
fun setSystemBarColors(statusBarColor: String, navigationBarColor: String, activity: AppCompatActivity) {
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so both
    // colours must be valid before the window is touched.
    activity.window.statusBarColor = Color.parseColor(statusBarColor)
    activity.window.navigationBarColor = Color.parseColor(navigationBarColor)
}

/**
 * Before API 30: paints the bars through the window's flags. Takes the colours in the opposite order
 * to [setSystemBarColors]; with [drawBackgrounds] the window draws the bars' backgrounds itself.
 */
fun setLegacySystemBarColors(activity: Activity, navigationBarColor: String, statusBarColor: String, drawBackgrounds: Boolean) {
    val window = activity.window
    // A translucent status bar ignores statusBarColor, so the flag is cleared before the colour is
    // set.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    if (drawBackgrounds) {
        // Without this flag the window does not draw the bar backgrounds, and the colours below
        // may not show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }
    window.statusBarColor = Color.parseColor(statusBarColor)
    window.navigationBarColor = Color.parseColor(navigationBarColor)
}
