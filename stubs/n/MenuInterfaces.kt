// Stand-ins for AppCompat's MenuItemHoverListener (n.H0_2) and another appcompat.widget interface with no member left (n.k0_2) under R8's names.
package n

interface H0_2 {
    fun i(menu: m.m_2, o: m.o_2)
    fun p(menu: m.m_2, o: m.o_2)
}

interface k0_2
