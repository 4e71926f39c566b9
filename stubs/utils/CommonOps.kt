// Stand-in for kotlin-reflect's typeUtil builtIns (kotlin.reflect.jvm.internal.impl.types.typeUtil),
// one of the helpers the copied code reaches as CommonOps; and Compose runtime-saveable's rememberSaveable,
// called with an explicit Composer.
package utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt

object CommonOps {
    fun builtInsOf(type: KotlinType): KotlinBuiltIns = TypeUtilsKt.getBuiltIns(type)

    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun rememberSaveable(
        inputs: Array<*>, saver: Saver<Any?, out Any>, init: () -> Any?, composer: Composer, changed: Int, defaults: Int,
    ): Any? {
        var value: Any? = null
        val block: @Composable () -> Unit = { value = rememberSaveable<Any>(*inputs, saver = saver as Saver<Any, Any>, init = init as () -> Any) }
        (block as (Composer, Int) -> Unit)(composer, 0)
        return value
    }
}
