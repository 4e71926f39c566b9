// Stand-in for the object Compose runtime-saveable's Saver(save, restore) returns (SaverKt$Saver$1), which R8
// merged with other classes; kind 4 is that one.
package saving

import androidx.compose.runtime.saveable.SaverScope

class Saver(
    private val save: (Any?, Any?) -> Any?,
    kind: Int,
    private val restore: (Any?) -> Any?
) : androidx.compose.runtime.saveable.Saver<Any?, Any> {
    init {
        require(kind == 4) { "Unknown saver kind $kind" }
    }

    override fun SaverScope.save(value: Any?): Any? = save(this, value)

    override fun restore(value: Any): Any? = restore.invoke(value)
}
