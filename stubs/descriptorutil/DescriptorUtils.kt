// Stand-ins for kotlin-reflect's descriptor helpers (DescriptorUtils and descriptorUtil,
// kotlin.reflect.jvm.internal.impl.resolve), under the names the copied library code uses.
package descriptorutil

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils as RealDescriptorUtils

object DescriptorUtils {
    // The property of an accessor, else the member itself (propertyIfAccessor).
    fun unwrapOverride(descriptor: CallableMemberDescriptor): CallableMemberDescriptor =
        DescriptorUtilsKt.getPropertyIfAccessor(descriptor)

    fun fqNameOf(descriptor: DeclarationDescriptor): FqName = RealDescriptorUtils.getFqNameSafe(descriptor)

    fun fqNameUnsafeOf(descriptor: DeclarationDescriptor): FqNameUnsafe = RealDescriptorUtils.getFqName(descriptor)

    fun getBuiltIns(descriptor: DeclarationDescriptor): KotlinBuiltIns = DescriptorUtilsKt.getBuiltIns(descriptor)
}

// The step of descriptorUtil's parents sequence.
object DeclarationParents {
    val next: (DeclarationDescriptor) -> DeclarationDescriptor? = { it.containingDeclaration }
}
