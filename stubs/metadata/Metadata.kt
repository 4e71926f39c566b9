// Stand-in for kotlin-reflect's BitEncoding (kotlin.reflect.jvm.internal.impl.metadata), under the name the
// copied library code uses.
package metadata

import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.BitEncoding

object StringsDecoder {
    fun decode(data: Array<String>): ByteArray = BitEncoding.decodeBytes(data)
}
