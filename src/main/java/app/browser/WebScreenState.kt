package app.browser

import viewmodel.SheetViewModel
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavHostController
import app.browser.billing.InAppPurchaseUtil
import app.browser.binding.ScreenBinder
import app.browser.client.BrowserChromeClient
import app.browser.client.ClientCallbacks
import app.browser.client.ScrollListener
import app.browser.common.readStoredConfig
import app.browser.common.setSystemBarColors
import app.browser.features.FileChooser
import app.browser.features.LocationManager
import app.browser.features.PermissionManager
import app.browser.menu.MenuController
import app.browser.overlay.OverlayController
import app.browser.shared.CommonLambda
import app.browser.state.PageHistory
import app.browser.state.PageLoadState
import app.browser.state.PageStack
import app.browser.state.SessionState
import app.browser.view.ViewController
import app.browser.web.BrowserWebViewClient
import app.browser.window.WindowController
import com.web2native.OrufyConnectHandlerUtil
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * Holds one browser screen's WebView, its settings, callbacks and helpers, built once for the
 * given activity.
 */
class WebScreenState(val activity: Activity, val appCompatActivity: AppCompatActivity) {
    var isSheetOpen: Signal? = null
    var isLocationSettingLaunched: Signal? = null
    var chatPublicKey: Signal? = null
    var userTag: Signal? = null
    var fragmentTag: Signal? = null
    var webText: Signal? = null
    var bottomBar: BottomBar? = null
    var pendingSignal: Signal? = null
    var viewController: ViewController? = null
    var conversationUtil: OrufyConnectHandlerUtil? = null
    lateinit var inAppPurchaseUtil: InAppPurchaseUtil
    var resultSignal: Signal? = null
    lateinit var locationManager: LocationManager
    var windowController: WindowController? = null
    var loadCount: Int = 0
    val keyboardState: KeyboardState = KeyboardState()
    var settings: ScreenSettings? = null
    var appInBackground: Boolean = false
    var savedScrollY: Int = 0
    var scrollRestored: Boolean = false
    var navController: NavHostController? = null
    var scrollSignal: Signal? = null
    var refreshSignal: Signal? = null
    var pendingUrl: String? = null
    var flagValue: Boolean? = null
    var navigationSignal: Signal? = null
    var savedBundle: Bundle? = null
    var sessionState: SessionState? = null
    var headerLayout: RelativeLayout? = null
    var footerLayout: RelativeLayout? = null
    var overlayController: OverlayController? = null
    var urlText: String? = null
    var pendingText: String? = null
    /** The start route's path after the screen name (currentScreen): a w2n screen link opened before the nav host exists. */
    var screenPath: String = ""
    /** The page's pending confirm(): its message and the answer the confirm dialog (screen.WebScreenDialogs.renderConfirm) gives. */
    val confirmRequest = androidx.compose.runtime.mutableStateOf<Pair<String?, android.webkit.JsResult>?>(null)
    var restorePending: Boolean = false // setupHost restores a granted permission once when set; nothing sets it
    var stateBox: screen.StateBox? = null // made by setupHost (app.ui.HostSetupContinuation)
    var voiceBox: screen.StateBox? = null // the voice box, made by setupHost when the config's voiceConfig is on
    var nativeSpeechBox: screen.StateBox? = null // the native speech box, made by setupHost when nativeSpeechConfig is on
    var layoutContainer: RelativeLayout? = null // the container HostCallback kind 0 makes once
    /** The page's view for its AndroidView (HostCallback kind 2): the root layout, taken out of any earlier parent. */
    val chatSettings: View? get() = rootLayout.also { (it.parent as? android.view.ViewGroup)?.removeView(it) }
    var bannerView: com.google.android.material.bottomnavigation.BottomNavigationView? = null // the bottom bar HostCallback kind 3 makes once
    val permissionState: PermissionGate = PermissionGate() // the main screen's permission/auth gate (HostCallback kinds 4, 5)
    fun showWebScreen() { navController?.navigate("mainScreen") } // shows the page's screen (HostCallback kind 4)
    // The upload chooser sheet's state (StateSetter.bottomSheet).
    val sheetViewModel: SheetViewModel = SheetViewModel()
    // The onboarding gate (StateSetter.updateOnboardingPrefs) says to show onboarding: the main
    // screen's navigation starts there.
    fun onOptionSelected() {
        currentScreen = "onboarding"
    }
    @JvmField val progressModel = progress.WebProgressModel() // the page's loading progress, from the chrome client
    @JvmField val pageStateModel = pagestate.PageStateModel() // page events: requests to open a URL in the page
    @JvmField val holder = data.LiveDataHolder() // URLs handed to the screen to download
    var balloonBox: screen.StateBox? = null // the floating balloon (app.ui.HostContentComposable)
    /** Made once by the notification-permission job (app.ui.NotificationPermissionJob). */
    @JvmField var notificationHelper: NotificationHelper? = null
    /** The page's scroll offset that the keyboard scroll (app.ui.ScrollValueCallback) adds to a focused element's bottom. */
    val scrollState: PageScroll = PageScroll()
    /** The activity's configuration changes, observed to re-apply the bar colours. */
    val configurationSource: ConfigurationSource = ConfigurationSource(appCompatActivity)
    /** The splash timing in seconds (config splashTiming), -1 to wait for the animation; StartupEffect sets it. */
    @JvmField var scrollY: Int = -1
    /** Optional page parts a feature may add around the page (WebViewLoadingContent draws them when set). */
    var customContent: app.ui.CustomContent? = null
    var pageStates: app.ui.PageStates? = null
    var bundledFiles: app.ui.BundledFiles? = null

    val context: Activity = activity
    /**
     * -1 differs from 0, so handleInitialMode is skipped until displayMode is set to 0.
     */
    var displayMode: Int = -1
    var currentScreen: String = "splashScreen"
    var currentUrl: String = ""
    var demoUrl: String = "https://demo.example/api/v1/demo/handleDemoRedirection?requestId=REQUEST_ID"
    val pageHistory: PageHistory = PageHistory()
    var isFirstLoad: Boolean = true
    val stateHolder: ExternalAppState = ExternalAppState()

    init {
        activity.applicationInfo.loadLabel(activity.packageManager).toString()
        // The lazy value is never read here, so the Bluetooth adapter is not fetched at
        // construction.
        lazy(ActivityLambda(this, 0))
    }

    var isHeaderVisible: Boolean = true
    var isFooterVisible: Boolean = true
    var isBackEnabled: Boolean = true
    val fileRequestCode: Int = 101
    val cameraRequestCode: Int = 102
    val audioRequestCode: Int = 102
    val locationRequestCode: Int = 103
    val notificationRequestCode: Int = 121
    val storageRequestCode: Int = 200
    val updateRequestCode: Int = 1003

    val config: ScreenConfig?
    val permissionManager: PermissionManager
    @JvmField val webView: WebView
    val clientCallbacks: ClientCallbacks
    val fileChooser: FileChooser
    val pageStack: PageStack
    val notificationSignal: Signal
    val bridge: WebBridge
    val menuController: MenuController
    val pageLoadState: PageLoadState
    var featureEnabled: Boolean
    val rootLayout: RootLayout

    init {
        val savedConfig = readStoredConfig(activity)
        @Suppress("UNCHECKED_CAST")
        config = if (savedConfig == null) {
            null
        } else {
            Json(builderAction = CommonLambda(3) as JsonBuilder.() -> Unit)
                .decodeFromString(ScreenConfig.serializer(), savedConfig)
        }
        // Only on API 30 and above, and only unless the config asks for custom system bars, the
        // fixed bar colours are applied.
        if (config?.disableEdgeToEdge != true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setSystemBarColors("#111111", "#FFFFFF", appCompatActivity)
        }
        permissionManager = PermissionManager(this)
        val view = LayoutInflater.from(activity).inflate(2131492977, null)
        // The non-null assertion throws at construction if the inflated layout lacks this WebView.
        webView = view.findViewById<WebView>(2131296779)!!
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowContentAccess = true
        settings.allowFileAccess = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        settings.setPluginState(WebSettings.PluginState.ON)
        settings.mediaPlaybackRequiresUserGesture = false
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        val callbacks = ClientCallbacks()
        // Both clients share one ClientCallbacks instance, so page events and chrome events report
        // to the same object.
        webView.webViewClient = BrowserWebViewClient(this, callbacks)
        webView.webChromeClient = BrowserChromeClient(this, callbacks)
        clientCallbacks = callbacks
        // The marker is appended to the platform user agent rather than replacing it.
        settings.userAgentString = settings.userAgentString + " w2n/Android"
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        if (config?.enableCookieUpdate != null) {
            cookieManager.setAcceptCookie(config?.enableCookieUpdate == true)
        }
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        settings.javaScriptCanOpenWindowsAutomatically = true
        // Multiple-window support makes window.open and target=_blank go through the chrome
        // client's onCreateWindow.
        settings.setSupportMultipleWindows(true)
        webView.setOnScrollChangeListener(ScrollListener(this))
        fileChooser = FileChooser(appCompatActivity, this)
        pageStack = PageStack()
        notificationSignal = Signal()
        bridge = WebBridge(this)
        menuController = MenuController(this)
        ScreenBinder(this)
        pageLoadState = PageLoadState()
        featureEnabled = config?.enableGoogleLoginMainWebView == true
        // A generated id gives the root a unique view id; the match-parent params make it fill its
        // parent.
        val layout = RootLayout(activity)
        layout.id = View.generateViewId()
        layout.id
        layout.layoutParams = LinearLayout.LayoutParams(-1, -1)
        rootLayout = layout
        // The inflated layout holding the WebView becomes the root's child, so the root is what
        // gets attached to the screen.
        rootLayout.addView(view)
    }
}
