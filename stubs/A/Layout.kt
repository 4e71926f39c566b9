// Stand-in names for Compose foundation-layout's ColumnScope, MeasurePolicy and Arrangement (A.*), as ChooserSheetContent's written-out Column, Row and Box use them; q_2, P_2, m_2, t_2 (Java) hold the policies and the row weight.
package A

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.layout.MeasurePolicy

typealias u_2 = ColumnScope
typealias L_2 = androidx.compose.foundation.layout.PaddingValues
typealias s_2 = MeasurePolicy
typealias S_2 = MeasurePolicy

object h_2 {
    val a: Arrangement.Horizontal get() = Arrangement.Start
    val c: Arrangement.Vertical get() = Arrangement.Top
}
