/*
 * Sets up a WebScreenState in a fixed order. The permission restore runs first, the bar colors are
 * applied before the observer that reapplies them is registered, and ScreenInitializer runs before
 * the boxes driven by the config are assigned. Each optional box is created only when its config
 * flag is true.
 */
package app.ui

import android.os.Build

import androidx.lifecycle.b0_2
import app.utils.HostParts
import screen.ScreenInitializer
import screen.StateBox
import app.browser.WebScreenState
import app.browser.common.setLegacySystemBarColors
import app.browser.common.setSystemBarColors

/**
 * Restores a granted permission, applies the bar colors, observes configuration changes
 * and creates the state boxes enabled in the screen config.
 */
internal fun setupHost(host: WebScreenState) {

        // With a saved bundle, a granted permission is restored on every call. Without one, the
        // restore runs only when restorePending is set, and the flag is then cleared so it does
        // not repeat.
        if (host.savedBundle != null && host.permissionState.isGranted()) {
                HostParts.restorePermission(host)
        } else if (host.permissionState.isGranted() && host.restorePending) {
                HostParts.restorePermission(host)
                host.restorePending = false
        }

        // Bar colors: dynamic theme or pre-API 30 use the default path
        val isDynamic = (host.config?.enableDynamicTheme == true)
        val whiteColor = "#FFFFFF"
        val blackColor = "#111111"

        // HostCallback kind 1 makes the same choice on configuration changes, so the two places
        // must stay in step.
        if (isDynamic) {
                setLegacySystemBarColors(host.activity, whiteColor, blackColor, true)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                setSystemBarColors(blackColor, whiteColor, host.appCompatActivity)
        } else {
                setLegacySystemBarColors(host.activity, whiteColor, blackColor, true)
        }

        // Reapply the bar colors on configuration changes
        host.configurationSource.configurationData.observe(host.appCompatActivity, b0_2(5, HostCallback(host, 1)))

        ScreenInitializer(host)

        // A fresh StateBox replaces any earlier one each time setup runs.
        host.stateBox = StateBox()

        val disableCameraCapture = (host.config?.disableCameraCapture == true)
        if (!disableCameraCapture) {
            val fileChooserBridge = host.fileChooser
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                fileChooserBridge.state.context
            }
        }

        val voiceConfig = host.config?.voiceConfig
        val nativeSpeechConfig = host.config?.nativeSpeechConfig

        if (voiceConfig?.enabled == true && voiceConfig?.enabled == true) {
            try {
                // If creating the voice box fails, the error is printed and setup continues
                // without it.
                host.voiceBox = StateBox()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (nativeSpeechConfig?.enabled == true) {
            host.nativeSpeechBox = StateBox()
        }

        if (host.config?.voiceActions?.enabled == true) { }
        if (host.config?.balloonConfig?.enabled == true) {
            host.balloonBox = StateBox()
        }
}
