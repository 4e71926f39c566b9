/*
 * Handles a tap on one of the sheet's media buttons, choosing the image, video or audio path by
 * kind. Each path resets the controller, raises the sheet flag and checks the needed permission
 * against the web view's context. It then either starts capture or asks for the permission.
 * Finally it hides the sheet in a coroutine and records on the controller what was requested.
 */
package app.ui

import android.widget.Toast
import viewmodel.SheetViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.StateSetter
import app.browser.WebScreenState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager

/**
 * Click handler of the image (0), video (1) and audio (any other value) buttons.
 */
class PickMediaAction(
    val controller: SheetViewModel,
    val fragment: WebScreenState,
    val scope: CoroutineScope,
    val sheetFlag: MutableState<Boolean>,
    val viewModel: SheetState,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                controller.reset()
                StateSetter.setValue(sheetFlag, true)
                val view = fragment.webView
                // webView must be set before a tap; if it is null, the !! throws and nothing below
                // runs.
                val hasCamera = ContextCompat.checkSelfPermission(view!!.context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
                val bridge = fragment.fileChooser
                if (hasCamera) {
                    bridge.captureLauncher.launch("image")
                } else {
                    bridge.cameraPermissionLauncher.launch("android.permission.CAMERA")
                }
                // launch returns without waiting for the sheet to finish hiding, so the controller
                // updates below can run while the hide is still in progress.
                scope.launch { ImageCaptureTask(viewModel, fragment, sheetFlag).invoke() }
                // The marks come after the second reset, so within this click no reset call
                // follows them.
                controller.reset()
                controller.markCaptureRequested()
                controller.markChooserHandled()
            }
            1 -> {
                controller.reset()
                StateSetter.setValue(sheetFlag, true)
                val view = fragment.webView
                val hasCamera = ContextCompat.checkSelfPermission(view!!.context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
                val bridge = fragment.fileChooser
                if (hasCamera) {
                    bridge.captureLauncher.launch("video")
                } else {
                    bridge.cameraPermissionLauncher.launch("android.permission.CAMERA")
                }
                scope.launch { VideoCaptureTask(viewModel, fragment, sheetFlag).invoke() }
                controller.reset()
                controller.markCaptureRequested()
                controller.markChooserHandled()
            }
            else -> {
                controller.reset()
                StateSetter.setValue(sheetFlag, true)
                val view = fragment.webView
                val micGranted = ContextCompat.checkSelfPermission(view!!.context, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED
                val bridge = fragment.fileChooser
                if (micGranted) {
                    // If launching audio capture throws, the pending file path callback, when set,
                    // receives null, and a toast says no recorder app was found.
                    try {
                        bridge.audioCaptureLauncher.launch("audio")
                    } catch (e: Exception) {
                        val cb = bridge.filePathCallback
                        cb?.onReceiveValue(null)
                        Toast.makeText(fragment.context, "No voice recorder application found on device.", Toast.LENGTH_LONG).show()
                    }
                } else {
                    val launcher = bridge.audioPermissionLauncher
                    // When the permission launcher is null, no request is made, and the sheet is
                    // still hidden below.
                    launcher?.launch("android.permission.RECORD_AUDIO")
                }
                scope.launch { AudioCaptureTask(viewModel, fragment, sheetFlag).invoke() }
                controller.reset()
                val requested: Boolean = true
                // The audio path sets no capture or chooser mark; it passes true to this flag
                // instead.
                val audioFlag = controller.audioRequested
                audioFlag.j(null, requested)
            }
        }
    }
}
