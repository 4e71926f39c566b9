// Stand-in for androidx.fragment's FragmentStore under R8's name (E1.y_2): the active fragments by their who id.
package E1

import J1.r_2

class y_2 {
    private val active = LinkedHashMap<String, r_2>()

    fun add(who: String, fragment: r_2) {
        active[who] = fragment
    }

    /** findFragmentByWho. */
    fun v(who: String?): r_2? = active[who]
}
