// Stand-in for the window-insets listener Material's BottomNavigationView sets in applyWindowInsets():
// the bottom padding grows by the system bars' bottom inset. The kind is R8's number for the merged class.
package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsCallback(val kind: Int) : OnApplyWindowInsetsListener {
    private var initialBottom = -1

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (initialBottom < 0) initialBottom = view.paddingBottom
        val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        // Unlike Material, side insets are not added here.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, initialBottom + bottom)
        return insets
    }
}
