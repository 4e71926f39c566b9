// Stand-in for the captures of WorkManager's ConstraintTrackingWorker listener lambda that app/ui3/DeferredTask.kt (kind 21) runs; the lambda is hidden in the real library, so it runs the listener it was built with.
package app.concurrent

class WorkJob(private val listener: Runnable) : Runnable {
    override fun run() = listener.run()
}
