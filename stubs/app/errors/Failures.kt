// Stand-in for an outlined throw of IllegalStateException (androidx.collection's "no value for specified key"), as app/ui3/DeferredTask.kt (kind 16) calls it.
package app.errors

object Failures {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
