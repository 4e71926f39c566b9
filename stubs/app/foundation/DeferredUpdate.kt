// Stand-in for an unidentified Compose foundation update that app/ui3/DeferredTask.kt applies (kind 6): it runs the update it was built with.
package app.foundation

class DeferredUpdate(private val update: Runnable) {
    companion object {
        @JvmStatic
        fun apply(deferred: DeferredUpdate) = deferred.update.run()
    }
}
