// Stand-in for Compose UI unit's Int.sp (TextUnitKt.getSp) under R8's name (e3.a_2.A), returning the TextUnit's packed Long: the unit type in the high 32 bits (1 = Sp), the value's float bits in the low ones. L.P0_2 unpacks it.
package e3

object a_2 {
    fun A(value: Int): Long = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xffffffffL)
}
