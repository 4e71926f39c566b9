// Stand-ins for kotlin-reflect's shaded protobuf ByteString (B5.e_2) and RopeByteString (B5.E_2) under R8's names, as the rope balancer copied into TypeDispatcher reads them.
package B5

abstract class e_2 {
    /** Whether this string is a leaf (not a rope of two halves). */
    abstract fun w(): Boolean

    abstract fun size(): Int
}

class E_2(@JvmField val m: e_2, @JvmField val n: e_2) : e_2() {
    @JvmField
    val l: Int = m.size() + n.size()

    override fun w(): Boolean = false

    override fun size(): Int = l

    companion object {
        /** Minimum length of a balanced rope at each depth: the Fibonacci numbers up to Int.MAX_VALUE. */
        @JvmField
        val r: IntArray = run {
            val lengths = ArrayList<Int>()
            var f1 = 1
            var f2 = 1
            while (f2 > 0) {
                lengths.add(f2)
                val next = f1 + f2
                f1 = f2
                f2 = next
            }
            lengths.add(Int.MAX_VALUE)
            lengths.toIntArray()
        }
    }
}
