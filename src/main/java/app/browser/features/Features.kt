package app.browser.features

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.browser.WebScreenState
import java.io.File
import java.util.Locale

/**
 * Keeps the page's file-input callback until the chooser answers it, and the launchers the upload chooser
 * sheet starts: each answers the callback with what it got (nothing when cancelled or refused).
 */
class FileChooser(val activity: AppCompatActivity, val state: WebScreenState) {
    /**
     * Null between rounds; answer() clears it, so a page callback is answered at most once.
     */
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

    /** Picks one file of the given MIME type for the page's file input. */
    fun selectFile(type: String) = fileLauncher.launch(type)

    /** Hands the page its file (or none) and forgets the callback. */
    fun answer(uri: Uri?) {
        // A missing file is passed as null, which the WebView takes as a cancelled chooser.
        filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
        filePathCallback = null
    }

    /**
     * Capture results go straight to the page: the Uri from parseResult, or null when cancelled.
     */
    private fun register(name: String, contract: CaptureContract) = register(name, contract) { answer(it) }

    /**
     * Registered without a LifecycleOwner, so these launchers stay registered until unregister()
     * is called; the "fileChooser." prefix keeps the keys apart from other registrations.
     */
    private fun <I, O> register(name: String, contract: ActivityResultContract<I, O>, callback: (O) -> Unit) =
        activity.activityResultRegistry.register("fileChooser.$name", contract, ActivityResultCallback { callback(it) })

    /** Camera or recorder intent for "image", "video" or "audio"; a photo is written to a cache file shared through the app's FileProvider. */
    private class CaptureContract : ActivityResultContract<String, Uri?>() {
        // Set by createIntent and read and cleared by parseResult, so one instance serves one
        // photo capture at a time.
        private var photo: Uri? = null

        override fun createIntent(context: Context, input: String): Intent = when (input) {
            "image" -> {
                // FileProvider.getUriForFile throws IllegalArgumentException unless the
                // ".provider" authority's paths cover the cache directory.
                val file = File.createTempFile("capture", ".jpg", context.cacheDir)
                val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
                photo = uri
                // The camera app needs the grant flags to write the photo into the app's Uri.
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            "video" -> Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            else -> Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            val taken = photo
            // Cleared on every result, so a video or audio capture never falls back to an earlier
            // photo's Uri.
            photo = null
            // A camera given EXTRA_OUTPUT may return no data Uri; the file handed to it is then
            // the result.
            return if (resultCode == Activity.RESULT_OK) intent?.data ?: taken else null
        }
    }
}

/** Asks for the runtime permissions that the page's features need. */
class PermissionManager(val state: WebScreenState) {
    /**
     * The page's `w2n://permission` link: asks, through the activity, for the runtime permissions the link
     * names after `permission` (camera, microphone/audio, location, notification(s), bluetooth, storage, or a
     * full `android.permission.*` name; any separators, e.g. `w2n://permission?type=camera,location`).
     * Permissions already held or not asked at run time on this API level are left out; nothing is asked
     * when none remains. The second argument's meaning is not known (its only caller passes false).
     */
    fun request(url: String, flag: Boolean) {
        val activity = state.activity
        val asked = LinkedHashSet<String>()
        // Falls back to the camera code when no name adds a permission. Otherwise the code comes
        // from the first name that adds one: "location,camera" asks both under
        // locationRequestCode.
        var requestCode = state.cameraRequestCode
        // With no "permission" in the URL this yields [""], so nothing is asked.
        // "?type=camera,location" splits into "type", "camera" and "location"; "type" maps to
        // null.
        val named = url.substringAfter("permission", "").split(Regex("[^A-Za-z0-9_.]+"))
        for (name in named) {
            val kind = permissionsNamed(name) ?: continue
            if (asked.isEmpty()) requestCode = kind.first
            // The LinkedHashSet keeps first-named order and drops duplicates such as
            // "audio,microphone".
            asked += kind.second
        }
        // Permissions already granted are dropped, so a link naming only those shows no dialog.
        val missing = asked.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
        }
    }

    /** The request code and runtime permissions one name in the link stands for; null for other words. */
    private fun permissionsNamed(name: String): Pair<Int, List<String>>? {
        val sdk = Build.VERSION.SDK_INT
        // Locale.ROOT keeps "NOTIFICATION" from lowercasing to a dotless ı under a Turkish locale.
        return when (name.lowercase(Locale.ROOT)) {
            "camera" -> state.cameraRequestCode to listOf(Manifest.permission.CAMERA)
            "microphone", "audio", "record_audio" -> state.audioRequestCode to listOf(Manifest.permission.RECORD_AUDIO)
            "location", "geolocation" -> state.locationRequestCode to
                listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            "notification", "notifications", "post_notifications" -> state.notificationRequestCode to
                if (sdk >= 33) listOf(Manifest.permission.POST_NOTIFICATIONS) else emptyList()
            "bluetooth", "bluetooth_connect" -> state.cameraRequestCode to
                if (sdk >= 31) listOf(Manifest.permission.BLUETOOTH_CONNECT) else emptyList()
            "storage" -> state.storageRequestCode to when {
                // Up to API 28, storage means read and write; from 29 to 32 only read; from 33 on
                // nothing is asked.
                sdk <= 28 -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                sdk <= 32 -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                else -> emptyList()
            }
            else -> if (name.startsWith("android.permission.")) state.cameraRequestCode to listOf(name) else null
        }
    }
}

/** The GPS helper behind the page's location requests. */
class LocationManager
