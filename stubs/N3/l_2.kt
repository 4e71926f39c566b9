// Stand-in for Material's NavigationView under R8's name (N3.l_2): the real view, keeping the item-selected listener it is given as o.
package N3

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.navigation.NavigationView

open class l_2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NavigationView(context, attrs) {
    @JvmField
    var o: NavigationView.OnNavigationItemSelectedListener? = null

    override fun setNavigationItemSelectedListener(listener: NavigationView.OnNavigationItemSelectedListener?) {
        super.setNavigationItemSelectedListener(listener)
        o = listener
    }
}
