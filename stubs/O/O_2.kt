// Stand-in for an unidentified preferences-backed store under R8's name (O.O_2): its lock (d), its key holder (b) and its refresh (a).
package O

class O_2(@JvmField val d: p2.f, @JvmField val b: p2.b_2) {
    /** Reloads the entries into the lock's table. */
    fun a(force: Boolean) {
        d.refresh(force)
    }
}
