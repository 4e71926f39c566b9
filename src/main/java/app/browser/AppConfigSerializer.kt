/*
 * Converts AppConfig to and from a structured format through kotlinx.serialization, mapping 35
 * nullable elements to integer indices by hand. The descriptor fixes each element's key and index.
 * serialize writes every property at its index between beginStructure and endStructure.
 * deserialize takes indices from the decoder in whatever order it supplies them, fills one local
 * per element, and builds AppConfig once the decoder reports it is done. childSerializers lists
 * the element serializers in the same index order, so adding, removing or reordering an element
 * means editing all four places and the AppConfig constructor call together.
 */
package app.browser

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import serial.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import serial.PluginGeneratedSerialDescriptor

/**
 * The opt-in is needed because GeneratedSerializer is marked as internal serialization API;
 * without it every use of that interface in this object fails to compile.
 */
@OptIn(InternalSerializationApi::class)
object AppConfigSerializer : GeneratedSerializer<AppConfig> {

    // List serializers for the floatingActionButtonData and appShortcuts elements.
    private val floatingActionButtonDataSerializer = ListSerializer(FloatingActionButton.Companion.serializer().nullable)
    /**
     * Items are nullable, so a null inside the array is kept as a null entry rather than rejected.
     * A null list as a whole is handled by the nullable element calls in serialize and
     * deserialize, so this serializer itself is not wrapped in .nullable there.
     */
    private val appShortcutsSerializer = ListSerializer(AppShortcut.Companion.serializer().nullable)

    /**
     * The count 35 must equal the number of addElement calls below, and `this` links the
     * descriptor to this serializer. Every element is added with the flag true, and deserialize
     * starts each value at null, so a key absent from the input leaves that property null instead
     * of failing.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.web2native.AppConfig", this, 35)
            .apply {
                // Element names are the JSON keys; their order gives the indices used by
                // `childSerializers()`, `serialize()` and `deserialize()`.
                addElement("onboarding", true)
                // Index 1 is the key "noInternetData"; serialize and deserialize pair it with the
                // RewardPointsData serializer, so the value under this key must have that shape.
                addElement("noInternetData", true)
                addElement("iapScreenData", true)
                addElement("regexInternalExternal", true)
                addElement("stickyFooter", true)
                addElement("navigationLoader", true)
                addElement("splashTiming", true)
                addElement("admobAds", true)
                // Indices 8 and 9 are the only list-valued elements, and they use the two shared
                // list serializers declared above.
                addElement("floatingActionButtonData", true)
                addElement("appShortcuts", true)
                addElement("cssValue", true)
                addElement("allowWithoutBiometric", true)
                addElement("connectData", true)
                addElement("secondaryFooter", true)
                addElement("offerCard", true)
                addElement("multiWindowSupport", true)
                addElement("biometricAuth", true)
                addElement("enableCookieUpdate", true)
                addElement("onesignalNotificationOptInOptOut", true)
                addElement("enableNotificationPermission", true)
                addElement("defaultVideoPoster", true)
                addElement("reloadWebsiteContentFlag", true)
                addElement("interComm", true)
                addElement("showBottomBarOnKeyboardVisible", true)
                addElement("splashAnimationFromXML", true)
                addElement("downloadFileManager", true)
                addElement("bluetoothPermission", true)
                addElement("multipleAppIcon", true)
                addElement("restoreWebViewOnResume", true)
                addElement("enableGoogleLoginMainWebView", true)
                addElement("disableEdgeToEdge", true)
                // Index 31 is the only element whose serializer is a standalone object,
                // StripePaymentGatewaySerializer, rather than a companion serializer() or a
                // built-in serializer.
                addElement("stripe", true)
                addElement("disableNotificationInForeground", true)
                addElement("richBottomBar", true)
                addElement("enableCustomBackHandling", true)
            }

    /**
     * Writes all 35 properties in index order, each through encodeNullableSerializableElement, so
     * a null property is handed to the encoder as null rather than skipped. There is no check
     * against default values, so whether nulls or defaults appear in the output is left to the
     * encoder. Each index must match the key at that position in the descriptor; index 6, for
     * example, writes value.splashTiming under the key "splashTiming".
     */
    override fun serialize(encoder: Encoder, value: AppConfig) {
        // Every element write below must go through this composite encoder; the plain encoder is
        // not used again until the structure is closed.
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            0,
            Onboarding.Companion.serializer(),
            value.onboarding
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            1,
            RewardPointsData.Companion.serializer(),
            value.noInternetData
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            2,
            RichNotificationData.Companion.serializer(),
            value.iapScreenData
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            3,
            InAppCard.Companion.serializer(),
            value.regexInternalExternal
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            4,
            GooglePaySubtitle.Companion.serializer(),
            value.stickyFooter
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            5,
            NavigationLoader.Companion.serializer(),
            value.navigationLoader
        )
        // splashTiming is the only Int element and cssValue at index 10 the only String; every
        // other element is a Boolean or an object type.
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            6,
            Int.serializer(),
            value.splashTiming
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            7,
            AdConfig.Companion.serializer(),
            value.admobAds
        )
        // The list serializers are passed without .nullable because this call already handles a
        // null list; the list serializer only runs when the list exists.
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            8,
            floatingActionButtonDataSerializer,
            value.floatingActionButtonData
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            9,
            appShortcutsSerializer,
            value.appShortcuts
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            10,
            String.serializer(),
            value.cssValue
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            11,
            Boolean.serializer(),
            value.allowWithoutBiometric
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            12,
            ConnectData.Companion.serializer(),
            value.connectData
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            13,
            StickyFooter.Companion.serializer(),
            value.secondaryFooter
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            14,
            ProfileCard.Companion.serializer(),
            value.offerCard
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            15,
            EdgeToEdgeProfile.Companion.serializer(),
            value.multiWindowSupport
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            16,
            DeepLinkArgs.Companion.serializer(),
            value.biometricAuth
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            17,
            Boolean.serializer(),
            value.enableCookieUpdate
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            18,
            Boolean.serializer(),
            value.onesignalNotificationOptInOptOut
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            19,
            Boolean.serializer(),
            value.enableNotificationPermission
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            20,
            Boolean.serializer(),
            value.defaultVideoPoster
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            21,
            Boolean.serializer(),
            value.reloadWebsiteContentFlag
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            22,
            MessageArgs.Companion.serializer(),
            value.interComm
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            23,
            Boolean.serializer(),
            value.showBottomBarOnKeyboardVisible
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            24,
            Boolean.serializer(),
            value.splashAnimationFromXML
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            25,
            FileManagerConfig.Companion.serializer(),
            value.downloadFileManager
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            26,
            BluetoothPermission.Companion.serializer(),
            value.bluetoothPermission
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            27,
            MultipleAppIcon.Companion.serializer(),
            value.multipleAppIcon
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            28,
            Boolean.serializer(),
            value.restoreWebViewOnResume
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            29,
            Boolean.serializer(),
            value.enableGoogleLoginMainWebView
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            30,
            Boolean.serializer(),
            value.disableEdgeToEdge
        )
        // The StripePaymentGateway value is written as a nested structure, so its single "enable"
        // key sits under the "stripe" key.
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            31,
            StripePaymentGatewaySerializer,
            value.stripe
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            32,
            Boolean.serializer(),
            value.disableNotificationInForeground
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            33,
            BottomData.Companion.serializer(),
            value.richBottomBar
        )
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            34,
            RequestHandling.Companion.serializer(),
            value.enableCustomBackHandling
        )
        // Closes the structure opened by beginStructure. All 35 elements must be written before
        // this call, and a write that throws earlier leaves the structure unclosed.
        compositeOutput.endStructure(descriptor)
    }

    /**
     * Returns one serializer per element in descriptor index order, each wrapped in .nullable
     * because every element can be null. Positions 8 and 9 wrap the shared list serializers, and
     * position 31 wraps StripePaymentGatewaySerializer. An entry out of order would describe one
     * element with another's type; swapping positions 6 and 10, for example, would report
     * splashTiming as a String and cssValue as an Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Onboarding.Companion.serializer().nullable,
            RewardPointsData.Companion.serializer().nullable,
            RichNotificationData.Companion.serializer().nullable,
            InAppCard.Companion.serializer().nullable,
            GooglePaySubtitle.Companion.serializer().nullable,
            NavigationLoader.Companion.serializer().nullable,
            Int.serializer().nullable,
            AdConfig.Companion.serializer().nullable,
            floatingActionButtonDataSerializer.nullable,
            appShortcutsSerializer.nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            ConnectData.Companion.serializer().nullable,
            StickyFooter.Companion.serializer().nullable,
            ProfileCard.Companion.serializer().nullable,
            EdgeToEdgeProfile.Companion.serializer().nullable,
            DeepLinkArgs.Companion.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            MessageArgs.Companion.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            FileManagerConfig.Companion.serializer().nullable,
            BluetoothPermission.Companion.serializer().nullable,
            MultipleAppIcon.Companion.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            StripePaymentGatewaySerializer.nullable,
            Boolean.serializer().nullable,
            BottomData.Companion.serializer().nullable,
            RequestHandling.Companion.serializer().nullable
        )

    /**
     * Reads the elements inside decodeStructure, which opens the structure, runs the block and
     * closes it after the block returns. For an input holding only splashTiming = 3000 and
     * cssValue = "x", the decoder yields index 6, then 10, then DECODE_DONE. That leaves
     * splashTiming = 3000 and cssValue = "x", and the other 33 properties stay null.
     */
    override fun deserialize(decoder: Decoder): AppConfig =
        decoder.decodeStructure(descriptor) {
            // There is one local per element, and each starts at null. Because the constructor
            // below receives every argument explicitly, any default values declared on AppConfig's
            // parameters never apply, and a key that is never read leaves its property null.
            var onboarding: Onboarding? = null
            var noInternetData: RewardPointsData? = null
            var iapScreenData: RichNotificationData? = null
            var regexInternalExternal: InAppCard? = null
            var stickyFooter: GooglePaySubtitle? = null
            var navigationLoader: NavigationLoader? = null
            var splashTiming: Int? = null
            var admobAds: AdConfig? = null
            var floatingActionButtonData: List<FloatingActionButton?>? = null
            var appShortcuts: List<AppShortcut?>? = null
            var cssValue: String? = null
            var allowWithoutBiometric: Boolean? = null
            var connectData: ConnectData? = null
            var secondaryFooter: StickyFooter? = null
            var offerCard: ProfileCard? = null
            var multiWindowSupport: EdgeToEdgeProfile? = null
            var biometricAuth: DeepLinkArgs? = null
            var enableCookieUpdate: Boolean? = null
            var onesignalNotificationOptInOptOut: Boolean? = null
            var enableNotificationPermission: Boolean? = null
            var defaultVideoPoster: Boolean? = null
            var reloadWebsiteContentFlag: Boolean? = null
            var interComm: MessageArgs? = null
            var showBottomBarOnKeyboardVisible: Boolean? = null
            var splashAnimationFromXML: Boolean? = null
            var downloadFileManager: FileManagerConfig? = null
            var bluetoothPermission: BluetoothPermission? = null
            var multipleAppIcon: MultipleAppIcon? = null
            var restoreWebViewOnResume: Boolean? = null
            var enableGoogleLoginMainWebView: Boolean? = null
            var disableEdgeToEdge: Boolean? = null
            var stripe: StripePaymentGateway? = null
            var disableNotificationInForeground: Boolean? = null
            var richBottomBar: BottomData? = null
            var enableCustomBackHandling: RequestHandling? = null
            // Loops until the decoder reports DECODE_DONE. Elements may arrive in any order and in
            // any subset, because each branch assigns only its own local.
            while (true) {
                // Branches on the index the decoder reports for the next element; indices 0 to 34
                // match the descriptor positions.
                when (val index = decodeElementIndex(descriptor)) {
                    // Breaking here is the only way out of the loop other than a thrown exception.
                    CompositeDecoder.Companion.DECODE_DONE -> break
                    // The current local is passed as the previous value and the result replaces
                    // it, so if a key appears twice, the result of the later decode is what the
                    // local holds.
                    0 -> onboarding = decodeNullableSerializableElement(
                        descriptor,
                        0,
                        Onboarding.Companion.serializer(),
                        onboarding
                    )
                    1 -> noInternetData = decodeNullableSerializableElement(
                        descriptor,
                        1,
                        RewardPointsData.Companion.serializer(),
                        noInternetData
                    )
                    2 -> iapScreenData = decodeNullableSerializableElement(
                        descriptor,
                        2,
                        RichNotificationData.Companion.serializer(),
                        iapScreenData
                    )
                    3 -> regexInternalExternal = decodeNullableSerializableElement(
                        descriptor,
                        3,
                        InAppCard.Companion.serializer(),
                        regexInternalExternal
                    )
                    4 -> stickyFooter = decodeNullableSerializableElement(
                        descriptor,
                        4,
                        GooglePaySubtitle.Companion.serializer(),
                        stickyFooter
                    )
                    5 -> navigationLoader = decodeNullableSerializableElement(
                        descriptor,
                        5,
                        NavigationLoader.Companion.serializer(),
                        navigationLoader
                    )
                    6 -> splashTiming = decodeNullableSerializableElement(
                        descriptor,
                        6,
                        Int.serializer(),
                        splashTiming
                    )
                    7 -> admobAds = decodeNullableSerializableElement(
                        descriptor,
                        7,
                        AdConfig.Companion.serializer(),
                        admobAds
                    )
                    // A null list decodes to null, and a list with null items keeps those nulls,
                    // matching the nullable item type of floatingActionButtonDataSerializer.
                    8 -> floatingActionButtonData = decodeNullableSerializableElement(
                        descriptor,
                        8,
                        floatingActionButtonDataSerializer,
                        floatingActionButtonData
                    )
                    9 -> appShortcuts = decodeNullableSerializableElement(
                        descriptor,
                        9,
                        appShortcutsSerializer,
                        appShortcuts
                    )
                    10 -> cssValue = decodeNullableSerializableElement(
                        descriptor,
                        10,
                        String.serializer(),
                        cssValue
                    )
                    11 -> allowWithoutBiometric = decodeNullableSerializableElement(
                        descriptor,
                        11,
                        Boolean.serializer(),
                        allowWithoutBiometric
                    )
                    12 -> connectData = decodeNullableSerializableElement(
                        descriptor,
                        12,
                        ConnectData.Companion.serializer(),
                        connectData
                    )
                    13 -> secondaryFooter = decodeNullableSerializableElement(
                        descriptor,
                        13,
                        StickyFooter.Companion.serializer(),
                        secondaryFooter
                    )
                    14 -> offerCard = decodeNullableSerializableElement(
                        descriptor,
                        14,
                        ProfileCard.Companion.serializer(),
                        offerCard
                    )
                    15 -> multiWindowSupport = decodeNullableSerializableElement(
                        descriptor,
                        15,
                        EdgeToEdgeProfile.Companion.serializer(),
                        multiWindowSupport
                    )
                    16 -> biometricAuth = decodeNullableSerializableElement(
                        descriptor,
                        16,
                        DeepLinkArgs.Companion.serializer(),
                        biometricAuth
                    )
                    17 -> enableCookieUpdate = decodeNullableSerializableElement(
                        descriptor,
                        17,
                        Boolean.serializer(),
                        enableCookieUpdate
                    )
                    18 -> onesignalNotificationOptInOptOut = decodeNullableSerializableElement(
                        descriptor,
                        18,
                        Boolean.serializer(),
                        onesignalNotificationOptInOptOut
                    )
                    19 -> enableNotificationPermission = decodeNullableSerializableElement(
                        descriptor,
                        19,
                        Boolean.serializer(),
                        enableNotificationPermission
                    )
                    20 -> defaultVideoPoster = decodeNullableSerializableElement(
                        descriptor,
                        20,
                        Boolean.serializer(),
                        defaultVideoPoster
                    )
                    21 -> reloadWebsiteContentFlag = decodeNullableSerializableElement(
                        descriptor,
                        21,
                        Boolean.serializer(),
                        reloadWebsiteContentFlag
                    )
                    22 -> interComm = decodeNullableSerializableElement(
                        descriptor,
                        22,
                        MessageArgs.Companion.serializer(),
                        interComm
                    )
                    23 -> showBottomBarOnKeyboardVisible = decodeNullableSerializableElement(
                        descriptor,
                        23,
                        Boolean.serializer(),
                        showBottomBarOnKeyboardVisible
                    )
                    24 -> splashAnimationFromXML = decodeNullableSerializableElement(
                        descriptor,
                        24,
                        Boolean.serializer(),
                        splashAnimationFromXML
                    )
                    25 -> downloadFileManager = decodeNullableSerializableElement(
                        descriptor,
                        25,
                        FileManagerConfig.Companion.serializer(),
                        downloadFileManager
                    )
                    26 -> bluetoothPermission = decodeNullableSerializableElement(
                        descriptor,
                        26,
                        BluetoothPermission.Companion.serializer(),
                        bluetoothPermission
                    )
                    27 -> multipleAppIcon = decodeNullableSerializableElement(
                        descriptor,
                        27,
                        MultipleAppIcon.Companion.serializer(),
                        multipleAppIcon
                    )
                    28 -> restoreWebViewOnResume = decodeNullableSerializableElement(
                        descriptor,
                        28,
                        Boolean.serializer(),
                        restoreWebViewOnResume
                    )
                    29 -> enableGoogleLoginMainWebView = decodeNullableSerializableElement(
                        descriptor,
                        29,
                        Boolean.serializer(),
                        enableGoogleLoginMainWebView
                    )
                    30 -> disableEdgeToEdge = decodeNullableSerializableElement(
                        descriptor,
                        30,
                        Boolean.serializer(),
                        disableEdgeToEdge
                    )
                    // A non-null value under "stripe" is read by StripePaymentGatewaySerializer,
                    // which opens and closes its own nested structure.
                    31 -> stripe = decodeNullableSerializableElement(
                        descriptor,
                        31,
                        StripePaymentGatewaySerializer,
                        stripe
                    )
                    32 -> disableNotificationInForeground = decodeNullableSerializableElement(
                        descriptor,
                        32,
                        Boolean.serializer(),
                        disableNotificationInForeground
                    )
                    33 -> richBottomBar = decodeNullableSerializableElement(
                        descriptor,
                        33,
                        BottomData.Companion.serializer(),
                        richBottomBar
                    )
                    // Index 34 is the last element. Any other index the decoder returns that is
                    // not DECODE_DONE reaches the else branch, which throws UnknownFieldException
                    // with that index and ends the whole decode.
                    34 -> enableCustomBackHandling = decodeNullableSerializableElement(
                        descriptor,
                        34,
                        RequestHandling.Companion.serializer(),
                        enableCustomBackHandling
                    )
                    else -> throw UnknownFieldException(index)
                }
            }
            // Arguments are passed by position in element order, so they depend on AppConfig
            // declaring its parameters in that same order. Several neighbouring arguments share
            // the type Boolean?, so a reorder among them would still compile but put values into
            // the wrong properties.
            AppConfig(
                onboarding,
                noInternetData,
                iapScreenData,
                regexInternalExternal,
                stickyFooter,
                navigationLoader,
                splashTiming,
                admobAds,
                floatingActionButtonData,
                appShortcuts,
                cssValue,
                allowWithoutBiometric,
                connectData,
                secondaryFooter,
                offerCard,
                multiWindowSupport,
                biometricAuth,
                enableCookieUpdate,
                onesignalNotificationOptInOptOut,
                enableNotificationPermission,
                defaultVideoPoster,
                reloadWebsiteContentFlag,
                interComm,
                showBottomBarOnKeyboardVisible,
                splashAnimationFromXML,
                downloadFileManager,
                bluetoothPermission,
                multipleAppIcon,
                restoreWebViewOnResume,
                enableGoogleLoginMainWebView,
                disableEdgeToEdge,
                stripe,
                disableNotificationInForeground,
                richBottomBar,
                enableCustomBackHandling
            )
        }
}
