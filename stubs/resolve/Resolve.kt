// Stand-ins for kotlin-reflect's OverridingUtil (kotlin.reflect.jvm.internal.impl.resolve), whose
// generateOverridesInFunctionGroup the copy calls generateOverrides, and for the assert of
// PossiblyInnerType building (descriptorUtil.buildPossiblyInnerType).
package resolve

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.OverridingStrategy
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil as RealOverridingUtil

class OverridingUtil(private val util: RealOverridingUtil) {
    @Suppress("UNCHECKED_CAST")
    fun generateOverrides(
        name: Name,
        membersFromSupertypes: Collection<*>,
        membersFromCurrent: Collection<*>?,
        classDescriptor: ClassDescriptor,
        strategy: OverridingStrategy
    ) = util.generateOverridesInFunctionGroup(
        name,
        membersFromSupertypes as Collection<CallableMemberDescriptor>,
        (membersFromCurrent ?: emptyList<CallableMemberDescriptor>()) as Collection<CallableMemberDescriptor>,
        classDescriptor,
        strategy
    )
}

object Diagnostics {
    // More type arguments than a non-inner classifier takes is only allowed for local classes.
    fun onArgumentCountMismatch(classifier: ClassifierDescriptorWithTypeParameters) {
        assert(DescriptorUtils.isLocal(classifier)) { "trailing type arguments were found for $classifier" }
    }
}
