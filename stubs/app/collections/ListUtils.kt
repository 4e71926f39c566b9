// Stand-in for the Kotlin stdlib's List.firstOrNull, as app/ui3/DeferredTask.kt (kind 16) calls it.
package app.collections

object ListUtils {
    @JvmStatic
    fun firstOrNull(list: List<*>): Any? = list.firstOrNull()
}
