package app.browser

import kotlinx.serialization.Serializable

/**
 * The app's configuration, decoded by AppConfigSerializer from the JSON the app ships. The screen
 * state reads it as ScreenConfig: one model under two names.
 */
@Serializable(with = AppConfigSerializer::class)
class AppConfig(
    val onboarding: Onboarding?,
    val noInternetData: RewardPointsData?,
    val iapScreenData: RichNotificationData?,
    val regexInternalExternal: InAppCard?,
    val stickyFooter: GooglePaySubtitle?,
    val navigationLoader: NavigationLoader?,
    val splashTiming: Int?,
    val admobAds: AdConfig?,
    val floatingActionButtonData: List<FloatingActionButton?>?,
    val appShortcuts: List<AppShortcut?>?,
    val cssValue: String?,
    val allowWithoutBiometric: Boolean?,
    val connectData: ConnectData?,
    val secondaryFooter: StickyFooter?,
    val offerCard: ProfileCard?,
    val multiWindowSupport: EdgeToEdgeProfile?,
    val biometricAuth: DeepLinkArgs?,
    val enableCookieUpdate: Boolean?,
    val onesignalNotificationOptInOptOut: Boolean?,
    val enableNotificationPermission: Boolean?,
    val defaultVideoPoster: Boolean?,
    val reloadWebsiteContentFlag: Boolean?,
    val interComm: MessageArgs?,
    val showBottomBarOnKeyboardVisible: Boolean?,
    val splashAnimationFromXML: Boolean?,
    val downloadFileManager: FileManagerConfig?,
    val bluetoothPermission: BluetoothPermission?,
    val multipleAppIcon: MultipleAppIcon?,
    val restoreWebViewOnResume: Boolean?,
    val enableGoogleLoginMainWebView: Boolean?,
    val disableEdgeToEdge: Boolean?,
    val stripe: StripePaymentGateway?,
    val disableNotificationInForeground: Boolean?,
    val richBottomBar: BottomData?,
    val enableCustomBackHandling: RequestHandling?,
) {
    /** The floating balloon (app.ui.HostContentComposable): the config format has no key for it, so it is never on. */
    val balloonConfig: ConnectData? get() = null
    /** setupHost's bar-colour gate, as in app.ui.WebViewLifecycleSetup: the legacy window flags when set. */
    val enableDynamicTheme: Boolean? get() = disableEdgeToEdge
    /** Camera capture in the upload chooser (setupHost): the config format has no key for it. */
    val disableCameraCapture: Boolean? get() = null
    /** The voice, native speech and voice-action boxes (setupHost): the config format has no keys for them. */
    val voiceConfig: ConnectData? get() = null
    val nativeSpeechConfig: ConnectData? get() = null
    val voiceActions: ConnectData? get() = null
}

/**
 * One model under two names: a change to AppConfig's members changes what the screen state reads
 * as ScreenConfig.
 */
typealias ScreenConfig = AppConfig

/**
 * Has its own serializer, as AppConfig does, rather than the generated one.
 */
@Serializable(with = StripePaymentGatewaySerializer::class)
class StripePaymentGateway(val enable: Boolean?)

// The config's parts, each with the members the code reads.
/** The no-internet page (noInternetData), drawn as a banner (BannerData): background, image slider, action list. */
@Serializable class RewardPointsData(val backgroundColor: String? = null, val imageGroups: List<ImageItem?>? = null, val items: List<DownloadArgs?>? = null)
/**
 * Has no members: nothing under its config key is read through it.
 */
@Serializable class RichNotificationData
/** The URL rules that decide where a link opens (regexInternalExternal). */
@Serializable class InAppCard(val rules: List<UrlRule?>? = null)
/**
 * Every member defaults to null, so a rule may lack any of type, key or value when the JSON leaves
 * it out.
 */
@Serializable class UrlRule(val type: String? = null, val key: String? = null, val value: String? = null)
@Serializable class GooglePaySubtitle
/**
 * enabled defaults to null, not false, so a missing key and an explicit false stay distinct.
 */
@Serializable class NavigationLoader(val enabled: Boolean? = null)
@Serializable class AdConfig
@Serializable class FloatingActionButton
@Serializable class AppShortcut
/**
 * Also the type of balloonConfig and the voice boxes, which are always null; its one member is
 * enabled.
 */
@Serializable class ConnectData(val enabled: Boolean? = null)
@Serializable class StickyFooter
@Serializable class ProfileCard
@Serializable class EdgeToEdgeProfile
@Serializable class DeepLinkArgs
@Serializable class MessageArgs
/** The downloads screen (downloadFileManager); the detail screens show a button to it when visible and enabled. */
@Serializable class FileManagerConfig(
    val enabled: Boolean? = null, val visible: Boolean = false, val title: String? = null, val titleBarBgColor: String? = null,
    val titleBarContentColor: String? = null, val buttonText: String? = null, val buttonColor: String? = null, val message: String? = null,
    val iconSize: Int? = null, val iconUrl: String? = null, val subtitle: String? = null,
)
@Serializable class BluetoothPermission
@Serializable class MultipleAppIcon
/** The bottom tab bar (richBottomBar): its tabs. */
@Serializable class BottomData(val items: List<Tab?>? = null)
@Serializable class RequestHandling

// Onboarding's parts.
/** An onboarding button: its label and colours; action "next" (default), "back" or "skip". */
@Serializable class ActionButton(val text: String? = null, val textColor: String? = null, val bgColor: String? = null, val action: String? = null)
/**
 * Colours and shape are kept as the config's strings; each may be null.
 */
@Serializable class PageIndicator(val activeColor: String? = null, val inactiveColor: String? = null, val shape: String? = null)
/** One onboarding page: its items top to bottom; visible shows the skip button on it. */
@Serializable class Page(val items: List<PageItem?>? = null, val visible: Boolean? = null, val index: Int? = null)
/** The onboarding skip button. */
@Serializable class BottomBarData(val text: String? = null, val textColor: String? = null)
