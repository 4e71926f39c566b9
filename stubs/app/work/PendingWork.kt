// Stand-in for an unidentified library task that app/ui3/DeferredTask.kt runs (kind 3): it performs the work it was built with.
package app.work

class PendingWork(private val work: Runnable) {
    fun perform() = work.run()
}
