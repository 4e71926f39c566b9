// Stand-ins for an unidentified keyed entry table (p2.f, o = the entry under a key) and its key holder (p2.b_2) under R8's names.
package p2

open class f {
    private val entries = HashMap<Any?, Any?>()

    fun put(key: Any?, value: Any?) {
        entries[key] = value
    }

    /** The entry under the key, or null. */
    fun o(key: Any?): Any? = entries[key]
}

class b_2(@JvmField val a: Any?)
