// Stand-ins for androidx.fragment internals under R8's names: FragmentManager (H_2), Fragment (r_2), LaunchedFragmentInfo (E_2), FragmentStateManager (u_2) and FragmentManager's MenuProvider (A_2).
package J1

import android.content.Intent
import java.util.ArrayDeque

/**
 * p() is always false and t() does nothing; FragmentManager dispatches to fragments.
 */
open class H_2 {
    /** The launched IntentSender requests, oldest first. */
    @JvmField
    val C: ArrayDeque<Any?> = ArrayDeque()

    @JvmField
    val c: E1.y_2 = E1.y_2()

    /** dispatchOptionsItemSelected. */
    open fun p(): Boolean = false

    /** dispatchPrepareOptionsMenu. */
    open fun t() {
    }
}

open class r_2 {
    /** onActivityResult. */
    open fun v(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    /** performCreateView's restart of the fragment's state. */
    open fun M() {
    }
}

class E_2(@JvmField val k: String, @JvmField val l: Int)

class u_2(@JvmField val o: r_2)

class A_2(@JvmField val a: H_2)
