// Stand-ins for kotlin-reflect's JvmMemberSignature kinds, MetadataVersion and BitEncoding
// (kotlin.reflect.jvm.internal.impl.metadata), under the names the copied library code uses.
package metadata

import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.BitEncoding

typealias FieldSignature = kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature.Field
typealias MethodSignature = kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature.Method
typealias MetadataVersion = kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion

object StringsDecoder {
    fun decode(data: Array<String>): ByteArray = BitEncoding.decodeBytes(data)
}
