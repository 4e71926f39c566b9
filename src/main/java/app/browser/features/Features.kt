package app.browser.features

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import app.browser.WebScreenState
import java.io.File

/**
 * Keeps the page's file-input callback until the chooser answers it, and the launchers the upload chooser
 * sheet starts: each answers the callback with what it got (nothing when cancelled or refused).
 */
class FileChooser(val activity: AppCompatActivity, val state: WebScreenState) {
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /** Takes a photo ("image") or a video ("video") with the camera app. */
    val captureLauncher: ActivityResultLauncher<String> = register("capture", CaptureContract())

    /** Records a sound ("audio") with the recorder app; launching throws when the device has none. */
    val audioCaptureLauncher: ActivityResultLauncher<String> = register("audio", CaptureContract())

    /**
     * Ask for the camera or microphone permission. The answer ends this chooser round (the page gets no file);
     * with the permission granted, the next click captures.
     */
    val cameraPermissionLauncher: ActivityResultLauncher<String> =
        register("camera-permission", ActivityResultContracts.RequestPermission()) { answer(null) }
    val audioPermissionLauncher: ActivityResultLauncher<String>? =
        register("audio-permission", ActivityResultContracts.RequestPermission()) { answer(null) }

    /** Picks one file of the given MIME type with the system picker. */
    val fileLauncher: ActivityResultLauncher<String> = register("files", ActivityResultContracts.GetContent()) { answer(it) }

    /** Hands the page its file (or none) and forgets the callback. */
    fun answer(uri: Uri?) {
        filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
        filePathCallback = null
    }

    private fun register(name: String, contract: CaptureContract) = register(name, contract) { answer(it) }

    private fun <I, O> register(name: String, contract: ActivityResultContract<I, O>, callback: (O) -> Unit) =
        activity.activityResultRegistry.register("fileChooser.$name", contract, ActivityResultCallback { callback(it) })

    /** Camera or recorder intent for "image", "video" or "audio"; a photo is written to a cache file shared through the app's FileProvider. */
    private class CaptureContract : ActivityResultContract<String, Uri?>() {
        private var photo: Uri? = null

        override fun createIntent(context: Context, input: String): Intent = when (input) {
            "image" -> {
                val file = File.createTempFile("capture", ".jpg", context.cacheDir)
                val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
                photo = uri
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            "video" -> Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            else -> Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            val taken = photo
            photo = null
            return if (resultCode == Activity.RESULT_OK) intent?.data ?: taken else null
        }
    }
}

/** Asks for the runtime permissions that the page's features need. */
class PermissionManager(val state: WebScreenState)

/** The GPS helper behind the page's location requests. */
class LocationManager
