/*
 * Hosts a chat widget page in a WebView and prepares the Android launchers its prompts rely on.
 * The constructor gives the WebView a chrome client, a page client and a download listener, each
 * built with kind 0 and this widget as owner. It then turns on scripting and storage, exposes a
 * NativeBridge to page scripts and loads the widget address with the configured client id. If the
 * activity has not yet started, it also registers three result launchers and a keyboard visibility
 * listener. The mutable fields hold geolocation and file-chooser state that WidgetChromeClient and
 * WidgetActions read and write through their owner reference.
 */
package app.webview2

import android.content.Context
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import app.webview.ConnectConfig
import app.webview.ConsumeBooleanLambda
import app.webview.NativeBridge
import geo.GeoLocationUtil
import handlers.IntCallback
import interop.BridgeCallback
import interop.ResultContract
import keyboard.KeyboardHolder
import kotlin.jvm.internal.Ref

class ChatWidget(
    val webView: WebView?,
    val context: Context,
    val activity: ComponentActivity,
    config: ConnectConfig,
    val view: View,
    callback: BridgeCallback,
    layoutNode: (Int) -> Unit
) {

    /**
     * Set by WidgetChromeClient.onShowFileChooser just before fileLauncher is launched.
     * WebViewCallback(this, 0) receives this widget, so it can reach this field.
     */
    var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Null unless registered in init. onShowFileChooser launches it with a safe call, so a null
     * launcher does not throw.
     */
    var fileLauncher: ActivityResultLauncher<String>? = null
    /**
     * WidgetChromeClient launches this with !!, so a location prompt arriving while it is still
     * null throws a NullPointerException.
     */
    var locationLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Assigned only inside the try block in init. Reading it while unassigned throws
     * UninitializedPropertyAccessException, which can happen in the
     * permission-granted-but-location-off branch of the chrome client.
     */
    lateinit var geoLocationUtil: GeoLocationUtil
    /**
     * The layout node callback is stored under a function type. KeyboardHolder later receives it in that
     * form.
     */
    val layoutNode: Function1<*, *>
    /**
     * The origin and callback of a pending geolocation prompt are kept here while a permission or
     * location request is in progress. WidgetActions kind 0 answers this callback with a denial.
     */
    var geoOrigin: String? = null
    var geoCallback: GeolocationPermissions.Callback? = null
    /**
     * Compared with SystemClock.uptimeMillis in the chrome client. Because it starts at 0, a
     * prompt is throttled only if uptime is below 1000 ms.
     */
    var lastPromptTime = 0L

    init {
        this.layoutNode = layoutNode
        val bridge = NativeBridge(activity, view, callback)
        // Only the clientId placeholder is substituted. The other query parameters stay exactly as
        // written.
        var updatedUrl = "https://widget.chat.example/?token=null&clientId=null&chatId=null&domain=chat.example"
        updatedUrl = updatedUrl.replace("clientId=null", "clientId=${config.clientId}")
        // If webView is null, the !! throws before any setup happens. After this line, smart
        // casting lets the later lines use webView without !!.
        webView!!.webChromeClient = WidgetChromeClient(0, this)
        webView.webViewClient = WidgetWebViewClient(0, this)
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.loadsImagesAutomatically = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        // Page scripts reach the bridge under the name ConnectInterface.
        webView.addJavascriptInterface(bridge, "ConnectInterface")
        webView.loadUrl(updatedUrl)
        webView.setDownloadListener(WidgetDownloadListener(0, this))
        // State INITIALIZED or CREATED gives true. STARTED or RESUMED gives false. DESTROYED ranks
        // below INITIALIZED, so it also gives false.
        val isCreated =
            activity.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED) &&
                !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        // Launchers can be registered only before the activity starts. A destroyed or started
        // activity skips all registration, which leaves the launchers null and geoLocationUtil
        // uninitialised.
        if (isCreated) {
            // This call is outside the try block, so a failure here propagates out of the
            // constructor.
            this.fileLauncher = activity.registerForActivityResult(
                ResultContract(1), WebViewCallback(
                    this, 0
                )
            )
            // If the first registration throws, neither locationLauncher nor geoLocationUtil is
            // set. If the second throws, locationLauncher is set but geoLocationUtil stays
            // uninitialised. In both cases the exception is only printed.
            try {
                this.locationLauncher = activity.registerForActivityResult(
                    ResultContract(3), WebViewCallback(
                        this, 1
                    )
                )
                val wrapperState = activity.registerForActivityResult(
                    ResultContract<String>(6), WebViewCallback(
                        this, 2
                    )
                )
                // WidgetActions(0, this) denies the saved geoCallback when GeoLocationUtil invokes
                // it.
                this.geoLocationUtil = GeoLocationUtil(activity, wrapperState, WidgetActions(0, this))
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            // A fresh BooleanRef and IntRef give the listener its own mutable state. It is added
            // to the view's tree observer, so it runs on each global layout pass.
            KeyboardVisibilityListener(
                KeyboardHolder(this.view, this.layoutNode, ConsumeBooleanLambda)
                    .apply { listener = IntCallback(22) }, Ref.BooleanRef(), Ref.IntRef()
            ).also {
                this.view.viewTreeObserver.addOnGlobalLayoutListener(it)
            }
        }
    }
}
