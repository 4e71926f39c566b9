// Stand-in for the builder lambda of kotlinx.serialization's PolymorphicSerializer.descriptor (invented name lambdas.BuilderAction, R8 kind 3): adds the real descriptor's elements ("type", "value").
package lambdas

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class BuilderAction(val kind: Int, val owner: Any) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        val real = (owner as PolymorphicSerializer<*>).descriptor
        // The real descriptor's annotations are not copied.
        for (i in 0 until real.elementsCount) {
            builder.element(real.getElementName(i), real.getElementDescriptor(i))
        }
    }
}
