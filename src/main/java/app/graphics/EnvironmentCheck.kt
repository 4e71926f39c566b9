package app.graphics

import android.os.Build

import java.util.Locale

object EnvironmentCheck {
    /**
     * Always 0; nothing in this object assigns it.
     */
    @JvmField
    val DEFAULT_VALUE = 0

    init {
        // The result of the Robolectric check is not kept.
        Build.FINGERPRINT.lowercase(Locale.ROOT).equals("robolectric")
    }
}
