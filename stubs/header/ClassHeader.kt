// Stand-in for kotlin-reflect's KotlinClassHeader (kotlin.reflect.jvm.internal.impl.load.kotlin.header),
// built as the copy builds it: without the package name and the serialized IR.
package header

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion

typealias ClassHeader = KotlinClassHeader

fun ClassHeader(
    kind: KotlinClassHeader.Kind?,
    metadataVersion: MetadataVersion,
    data: Array<String>?,
    incompatibleData: Array<String>?,
    strings: Array<String>?,
    extraString: String?,
    extraInt: Int
): ClassHeader = KotlinClassHeader(requireNotNull(kind), metadataVersion, data, incompatibleData, strings, extraString, extraInt, null, null)
