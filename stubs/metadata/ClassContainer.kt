// Stand-in for kotlin-reflect's KotlinClassHeader, the header a ReflectKotlinClass carries.
package metadata

typealias ClassContainer = kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
