package interop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The chat widget's activity-result contracts, merged by kind: 1 picks a file (GetContent, input a
 * MIME type, result a Uri), 3 asks for permissions (RequestMultiplePermissions, result the grants
 * map), 6 opens the location settings (input ignored, result the activity's result code).
 */
class ResultContract<I>(val kind: Int) : ActivityResultContract<I, Any?>() {
    /**
     * The cast drops the input type, so the input handed in must suit the kind or it fails at run
     * time.
     */
    @Suppress("UNCHECKED_CAST")
    private val library: ActivityResultContract<Any?, Any?>? = when (kind) {
        1 -> ActivityResultContracts.GetContent()
        3 -> ActivityResultContracts.RequestMultiplePermissions()
        else -> null
    } as ActivityResultContract<Any?, Any?>?

    override fun createIntent(context: Context, input: I): Intent =
        library?.createIntent(context, input) ?: Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)

    /**
     * Only the library contracts can answer without launching, such as permissions already
     * granted; kind 6 always launches.
     */
    override fun getSynchronousResult(context: Context, input: I): SynchronousResult<Any?>? =
        library?.getSynchronousResult(context, input)

    /**
     * Kind 6 returns the raw result code, such as RESULT_OK or RESULT_CANCELED.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Any? =
        if (library != null) library.parseResult(resultCode, intent) else resultCode
}
