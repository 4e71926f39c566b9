package app.ui

import android.os.Build

import androidx.lifecycle.b0_2
import app.utils.PermissionUtils
import screen.ScreenInitializer
import screen.StateBox
import app.browser.WebScreenState
import utils.ThemeUtil

/**
 * Restores a granted permission, applies the bar colors, observes configuration changes
 * and creates the state boxes enabled in the screen config.
 */
internal fun setupHost(host: WebScreenState) {

        // Both branches restore a granted permission. restorePending is cleared only in the second
        // branch, so it is left set when a saved state exists.
        if (host.savedState != null && host.permissionState.isGranted()) {
                PermissionUtils.restorePermission(host)
        } else if (host.permissionState.isGranted() && host.restorePending) {
                PermissionUtils.restorePermission(host)
                host.restorePending = false
        }

        // Bar colors: dynamic theme or pre-API 30 use the default path
        val isDynamic = (host.screenConfig?.enableDynamicTheme == true)
        val whiteColor = "#FFFFFF"
        val blackColor = "#111111"

        // The two helpers take the white and black colors in opposite argument order.
        if (isDynamic) {
                ThemeUtil.applySystemBars(host.themeTarget, whiteColor, blackColor, true)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ThemeUtil.applyBarColors(blackColor, whiteColor, host.activity)
        } else {
                ThemeUtil.applySystemBars(host.themeTarget, whiteColor, blackColor, true)
        }

        // Reapply the bar colors on configuration changes
        host.viewModel?.configuration?.observe(host.activity, b0_2(5, HostCallback(host, 1)))

        ScreenInitializer(host)

        // A fresh StateBox replaces any previous one on every call.
        host.stateBox = StateBox()

        val disableCameraCapture = (host.screenConfig?.disableCameraCapture == true)
        if (!disableCameraCapture) {
            val fileChooserBridge = host.fileChooserBridge
            if (Build.VERSION.SDK_INT >= 33) {
                fileChooserBridge.host.context
            }
        }

        val voiceConfig = host.screenConfig?.voiceConfig
        val nativeSpeechConfig = host.screenConfig?.nativeSpeechConfig

        if (voiceConfig?.enabled == true && voiceConfig?.enabled == true) {
            try {
                // If construction throws, the trace is printed and voiceBox keeps its previous
                // value.
                host.voiceBox = StateBox()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Each optional box is created only when its config is enabled. Otherwise the existing
        // value stays.
        if (nativeSpeechConfig?.enabled == true) {
            host.nativeSpeechBox = StateBox()
        }

        if (host.screenConfig?.voiceActions?.enabled == true) { }
        if (host.screenConfig?.balloonConfig?.enabled == true) {
            host.balloonBox = StateBox()
        }
}
