// Stand-ins for kotlinx.serialization's PolymorphicKind.OPEN, the internal ContextDescriptor (withContext) and PluginGeneratedSerialDescriptor's typeParameterDescriptors (invented names DescriptorKinds, ContractSerializer, SerialHolder), as WidgetActions' copies use them.
package descriptors

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.reflect.KClass

object DescriptorKinds {
    @OptIn(ExperimentalSerializationApi::class)
    val polymorphic: PolymorphicKind get() = PolymorphicKind.OPEN
}

/** The descriptor with its context class named after it, as the library's ContextDescriptor does. */
@OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)
class ContractSerializer(private val original: SerialDescriptor, val kClass: KClass<*>) : SerialDescriptor by original {
    override val serialName: String = "${original.serialName}<${kClass.simpleName}>"
    override fun equals(other: Any?): Boolean =
        other is ContractSerializer && original == other.original && other.kClass == kClass
    override fun hashCode(): Int = 31 * kClass.hashCode() + serialName.hashCode()
    override fun toString(): String = "ContextDescriptor(kClass: $kClass, original: $original)"
}

/** A generated class descriptor with its type parameters' descriptors. */
@OptIn(SealedSerializationApi::class)
interface SerialHolder : SerialDescriptor {
    val parts: Array<SerialDescriptor>
}
