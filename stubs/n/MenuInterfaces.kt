// Stand-ins for AppCompat's MenuItemHoverListener (n.H0_2) and another appcompat.widget interface with no member left (n.k0_2) under R8's names.
package n
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl

interface H0_2 {
    fun i(menu: MenuBuilder, o: MenuItemImpl)
    fun p(menu: MenuBuilder, o: MenuItemImpl)
}

interface k0_2
