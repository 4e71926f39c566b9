// Stand-in for kotlinx.serialization's internal hashCodeImpl (invented name internals.SerialHelper.resolve), as WidgetActions' copy of PluginGeneratedSerialDescriptor._hashCode calls it.
package internals

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

object SerialHelper {
    @OptIn(ExperimentalSerializationApi::class)
    fun resolve(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int {
        var result = descriptor.serialName.hashCode()
        result = 31 * result + typeParams.contentHashCode()
        val elements = descriptor.elementDescriptors
        result = 31 * result + elements.fold(1) { hash, e -> 31 * hash + e.serialName.hashCode() }
        result = 31 * result + elements.fold(1) { hash, e -> 31 * hash + e.kind.hashCode() }
        return result
    }
}
