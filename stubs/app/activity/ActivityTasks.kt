// Stand-ins for two unidentified androidx.activity runnables that app/ui3/DeferredTask.kt runs (kinds 13 and 14): a slot holding one pending runnable, and a task run through a static.
package app.activity

class RunnableSlot {
    var pending: Runnable? = null
}

class ActivityTask(private val task: Runnable) {
    companion object {
        @JvmStatic
        fun execute(activityTask: ActivityTask) = activityTask.task.run()
    }
}
