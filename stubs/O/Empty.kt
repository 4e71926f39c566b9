// Stand-in name for Compose runtime's Composer.Empty (the "nothing remembered yet" marker) under R8's name (O.m_2.a).
package O

import androidx.compose.runtime.Composer

object m_2 {
    val a: Any get() = Composer.Empty
}
