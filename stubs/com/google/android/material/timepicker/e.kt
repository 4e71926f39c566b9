// Stand-in for an unidentified Material timepicker class under R8's name e, whose m() app/ui3/DeferredTask.kt (kind 15) calls: it runs the action it was built with.
package com.google.android.material.timepicker

class e(private val action: Runnable) {
    fun m() = action.run()
}
