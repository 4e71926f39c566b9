// Stand-in names for Compose foundation-layout's Arrangement constants (A.h_2), as ChooserSheetContent's written-out Column, Row and Box use them; q_2, P_2, m_2, t_2 (Java) hold the policies and the row weight.
package A

import androidx.compose.foundation.layout.Arrangement

object h_2 {
    val a: Arrangement.Horizontal get() = Arrangement.Start
    val c: Arrangement.Vertical get() = Arrangement.Top
}
