// Stand-in for kotlin-reflect's typeUtil builtIns (kotlin.reflect.jvm.internal.impl.types.typeUtil),
// one of the helpers the copied code reaches as CommonOps.
package utils

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt

object CommonOps {
    fun builtInsOf(type: KotlinType): KotlinBuiltIns = TypeUtilsKt.getBuiltIns(type)
}
