package app.browser

import android.bluetooth.BluetoothManager

// Actions bound to a WebScreenState; kind selects the action.
class ActivityLambda(private val state: WebScreenState, private val kind: Int) : () -> Any? {
    /**
     * Kind 0 returns the Bluetooth adapter, kind 1 shows the conversation screen and any other
     * kind handles back navigation.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val systemService = state.activity.getSystemService("bluetooth")
                return (systemService as BluetoothManager).adapter
            }
            1 -> {
                val conversationHandler = state.conversationUtil
                // With no conversation handler set, nothing is shown, and Unit is still returned.
                conversationHandler?.showConversation(state.activity)
                return Unit
            }
            else -> {
                // Closes the activity when there is no destination left, then pops the back stack.
                val destination = state.navController?.currentBackStackEntry?.destination
                // finish only schedules the close, so the pop below still runs; with no nav
                // controller set, the activity finishes and nothing is popped.
                if (destination == null) {
                    state.activity.finish()
                }
                state.navController?.popBackStack()
                return Unit
            }
        }
    }
}
