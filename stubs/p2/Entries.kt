// Stand-ins for an unidentified keyed entry table (p2.f) and its key holder (p2.b_2) under R8's names.
package p2

open class f {
    private val entries = HashMap<Any?, Any?>()
    private var loaded = false

    fun put(key: Any?, value: Any?) {
        entries[key] = value
    }

    fun refresh(force: Boolean) {
        if (force || !loaded) loaded = true
    }

    /** The entry under the key, or null. */
    fun o(key: Any?): Any? = entries[key]
}

class b_2(@JvmField val a: Any?)
