// Stand-ins for the obfuscated members that app/webview calls on real library types; each names the real member it hands on to.
package app.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.graphics.Insets
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.CoroutineContext

/** ComponentActivity.getOnBackPressedDispatcher(). */
fun AppCompatActivity.a(): OnBackPressedDispatcher = onBackPressedDispatcher

/** OnBackPressedDispatcher.addCallback(LifecycleOwner, OnBackPressedCallback). */
fun OnBackPressedDispatcher.a(owner: LifecycleOwner, callback: OnBackPressedCallback) = addCallback(owner, callback)

/** OnBackPressedCallback.remove(). */
fun OnBackPressedCallback.e() = remove()

/** CoroutineScope.coroutineContext. */
val CoroutineScope.k: CoroutineContext get() = coroutineContext

/** MainCoroutineDispatcher.immediate. */
val MainCoroutineDispatcher.p: MainCoroutineDispatcher get() = immediate

/** Insets.top. */
val Insets.b: Int get() = top

/** Insets.bottom. */
val Insets.d: Int get() = bottom

/** CustomTabsIntent.Builder.build(). */
fun CustomTabsIntent.Builder.a(): CustomTabsIntent = build()

/** CustomTabsIntent.intent. */
val CustomTabsIntent.l: Intent get() = intent

/** CustomTabsIntent.launchUrl(Context, Uri). */
fun CustomTabsIntent.v(context: Context, url: Uri) = launchUrl(context, url)

/** MutableStateFlow.value's setter (StateFlowImpl.updateState(expected = null, new)). */
@Suppress("UNUSED_PARAMETER")
fun <T> MutableStateFlow<T>.j(expected: Any?, value: T) {
    this.value = value
}

/** ActivityResultLauncher.launch(input). */
fun ActivityResultLauncher<String>.sendResult(input: String) = launch(input)
