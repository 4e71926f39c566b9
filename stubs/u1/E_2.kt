// Stand-in for androidx.core's ViewCompat (R8's u1.E_2), with the one member the chat overlay calls: u = setOnApplyWindowInsetsListener.
package u1

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

object E_2 {
    fun u(view: View, listener: OnApplyWindowInsetsListener?) =
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}
