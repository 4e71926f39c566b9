package app.browser.common

import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity

/** Paints the status bar and the navigation bar in the given colours (#RRGGBB). */
fun setSystemBarColors(statusBarColor: String, navigationBarColor: String, activity: AppCompatActivity) {
    activity.window.statusBarColor = Color.parseColor(statusBarColor)
    activity.window.navigationBarColor = Color.parseColor(navigationBarColor)
}
