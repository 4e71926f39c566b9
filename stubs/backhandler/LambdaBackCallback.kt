// Stand-in for the callback androidx.activity's OnBackPressedDispatcher.addCallback(owner, enabled, onBackPressed)
// builds: it hands itself to the lambda on back.
package backhandler

import androidx.activity.OnBackPressedCallback

class LambdaBackCallback(private val onBackPressed: (Any?) -> Any?, enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        onBackPressed(this)
    }
}
