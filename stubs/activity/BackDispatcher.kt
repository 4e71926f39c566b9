// Stand-in for androidx.activity's OnBackPressedDispatcher under the name the copied code uses;
// addCallbackForOwner is its addCallback(owner, callback).
package activity

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

class BackDispatcher(val dispatcher: OnBackPressedDispatcher) {
    fun addCallbackForOwner(owner: LifecycleOwner, callback: OnBackPressedCallback) = dispatcher.addCallback(owner, callback)

    fun addCallback(callback: OnBackPressedCallback) = dispatcher.addCallback(callback)
}
