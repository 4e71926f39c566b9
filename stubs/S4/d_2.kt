// Stand-in for a KClass under R8's name (S4.d_2), as ViewModelProvider's copy reads it: m() = the canonical name.
package S4

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

class d_2(val kClass: KClass<out ViewModel>) {
    fun m(): String? = kClass.java.canonicalName
}
