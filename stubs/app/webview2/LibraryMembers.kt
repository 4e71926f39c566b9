// Stand-ins for members that app/webview2's library copies read under invented names on real library types; each names the real member.
package app.webview2

import kotlinx.serialization.PolymorphicSerializer
import kotlin.reflect.KClass

/** PolymorphicSerializer.baseClass. */
val PolymorphicSerializer<*>.context: KClass<*> get() = baseClass
