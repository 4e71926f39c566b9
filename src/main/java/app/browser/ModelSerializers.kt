package app.browser

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject
import serial.ModelSerializer

// The serializers that the generated companions (the ...Companion and ...Holder classes) return.
// Where the model is in the project, its own serializer; elsewhere the object is read as it is.

object AppInfoSerializer : ModelSerializer<JsonObject>, KSerializer<JsonObject> by JsonObject.serializer()
object BottomBarItemSerializer : ModelSerializer<JsonObject>, KSerializer<JsonObject> by JsonObject.serializer()
object ButtonStyleSerializer : ModelSerializer<JsonObject>, KSerializer<JsonObject> by JsonObject.serializer()
object ConnectPageSettingSerializer : ModelSerializer<ConnectPageSetting>, KSerializer<ConnectPageSetting> by ConnectPageSetting.serializer()
object DrawerSettingSerializer : ModelSerializer<JsonObject>, KSerializer<JsonObject> by JsonObject.serializer()
object FontSettingSerializer : ModelSerializer<JsonObject>, KSerializer<JsonObject> by JsonObject.serializer()
object IconSettingSerializer : ModelSerializer<JsonObject>, KSerializer<JsonObject> by JsonObject.serializer()
object LayoutSettingSerializer : ModelSerializer<JsonObject>, KSerializer<JsonObject> by JsonObject.serializer()
object LoaderSettingSerializer : ModelSerializer<JsonObject>, KSerializer<JsonObject> by JsonObject.serializer()
object MappingSerializer : ModelSerializer<JsonObject>, KSerializer<JsonObject> by JsonObject.serializer()
object MenuItemSerializer : ModelSerializer<JsonObject>, KSerializer<JsonObject> by JsonObject.serializer()
object NavigationSettingSerializer : ModelSerializer<JsonObject>, KSerializer<JsonObject> by JsonObject.serializer()
object PageStyleSerializer : ModelSerializer<JsonObject>, KSerializer<JsonObject> by JsonObject.serializer()
object PermissionSettingSerializer : ModelSerializer<JsonObject>, KSerializer<JsonObject> by JsonObject.serializer()
object ScreenSettingSerializer : ModelSerializer<JsonObject>, KSerializer<JsonObject> by JsonObject.serializer()
object ShareSettingSerializer : ModelSerializer<JsonObject>, KSerializer<JsonObject> by JsonObject.serializer()
object SplashSettingSerializer : ModelSerializer<JsonObject>, KSerializer<JsonObject> by JsonObject.serializer()
object ThemeColorsSerializer : ModelSerializer<JsonObject>, KSerializer<JsonObject> by JsonObject.serializer()
object ToolbarSettingSerializer : ModelSerializer<JsonObject>, KSerializer<JsonObject> by JsonObject.serializer()
object UrlRuleSerializer : ModelSerializer<UrlRule>, KSerializer<UrlRule> by UrlRule.serializer()
object WebViewSettingSerializer : ModelSerializer<JsonObject>, KSerializer<JsonObject> by JsonObject.serializer()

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
