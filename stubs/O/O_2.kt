// Stand-in for an unidentified preferences-backed store under R8's name (O.O_2): its entry table and lock (d), its key holder (b) and its reload (a), which it hands to the loader it is built with.
package O

class O_2(@JvmField val d: p2.f, @JvmField val b: p2.b_2, private val loader: (p2.f, Boolean) -> Unit) {
    /** Reloads the entries into the table; force reloads even when already loaded. */
    fun a(force: Boolean) {
        loader(d, force)
    }
}
