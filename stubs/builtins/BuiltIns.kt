// Stand-ins for kotlin-reflect's KotlinBuiltIns checks and StandardNames.FqNames
// (kotlin.reflect.jvm.internal.impl.builtins), under the names the copied library code uses.
package builtins

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.types.KotlinType

object BuiltIns {
    fun isFromBuiltIns(descriptor: DeclarationDescriptor): Boolean = KotlinBuiltIns.isBuiltIn(descriptor)

    fun primitiveTypeOf(descriptor: DeclarationDescriptor): PrimitiveType? = KotlinBuiltIns.getPrimitiveType(descriptor)

    fun isNothing(type: KotlinType): Boolean = KotlinBuiltIns.isNothing(type)

    // Any, nullable or not; the copy tests the nullability itself.
    fun isAny(type: KotlinType): Boolean = KotlinBuiltIns.isAnyOrNullableAny(type)
}

object BuiltinNames {
    // kotlin.collections.Collection
    object collection {
        val fqName: FqName get() = StandardNames.FqNames.collection
    }
}
