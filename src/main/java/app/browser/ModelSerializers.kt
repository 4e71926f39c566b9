/*
 * Each object here is a KSerializer that hands all its work, descriptor included, to another
 * serializer through Kotlin's `by` delegation, and none of them holds state. Most delegate to
 * JsonObject.serializer(), so their value decodes as a raw JSON object whose keys stay untyped
 * JsonElements for the caller to read. Only ConnectPageSettingSerializer and UrlRuleSerializer
 * decode into typed classes. JsonObject's serializer works only with the Json format, so the
 * JsonObject-backed objects cannot serve other formats.
 */
package app.browser

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject

// The serializers that the generated companions (the ...Companion and ...Holder classes) return.
// Where the model is in the project, its own serializer; elsewhere the object is read as it is.

object AppInfoSerializer : KSerializer<JsonObject> by JsonObject.serializer()
/**
 * Because the descriptor is delegated too, every JsonObject-backed object here reports
 * JsonObject's descriptor rather than one of its own.
 */
object BottomBarItemSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object ButtonStyleSerializer : KSerializer<JsonObject> by JsonObject.serializer()
/**
 * Delegates to ConnectPageSetting's generated serializer, so this value decodes to that class, not
 * to a raw JSON object.
 */
object ConnectPageSettingSerializer : KSerializer<ConnectPageSetting> by ConnectPageSetting.serializer()
object DrawerSettingSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object FontSettingSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object IconSettingSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object LayoutSettingSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object LoaderSettingSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object MappingSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object MenuItemSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object NavigationSettingSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object PageStyleSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object PermissionSettingSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object ScreenSettingSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object ShareSettingSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object SplashSettingSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object ThemeColorsSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object ToolbarSettingSerializer : KSerializer<JsonObject> by JsonObject.serializer()
/**
 * UrlRule gives every field a null default, so a missing key decodes as null: for example
 * {"type":"x"} gives key and value null.
 */
object UrlRuleSerializer : KSerializer<UrlRule> by UrlRule.serializer()
object WebViewSettingSerializer : KSerializer<JsonObject> by JsonObject.serializer()

/**
 * The holder group decodes any JSON object and keeps all its keys; input that is not a JSON object
 * fails to decode.
 */
object AuthRequestHolderSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object CertificateHolderSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object ConsoleMessageHolderSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object CookieStoreHolderSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object DeviceInfoHolderSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object DownloadStateHolderSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object FileChooserHolderSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object GeoPermissionHolderSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object HistoryEntryHolderSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object LocaleHolderSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object PageMetaHolderSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object PermissionStateHolderSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object ProxyConfigHolderSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object ScanResultHolderSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object SessionHolderSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object ThemeStateHolderSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object UserAgentHolderSerializer : KSerializer<JsonObject> by JsonObject.serializer()
object WebViewStateHolderSerializer : KSerializer<JsonObject> by JsonObject.serializer()
