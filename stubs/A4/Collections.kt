// Stand-ins for Kotlin stdlib's collection functions under R8's names (A4.r_2: W0 = firstOrNull, U0 = filterNotNull) and EmptyList (A4.z_2.k).
package A4

object r_2 {
    fun W0(list: List<*>): Any? = list.firstOrNull()
    fun U0(iterable: Iterable<*>): List<Any> = iterable.filterNotNull()
}

object z_2 {
    val k: List<Nothing> get() = emptyList()
}
