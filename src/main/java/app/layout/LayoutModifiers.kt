package app.layout

import androidx.compose.ui.Modifier

/** Modifiers of the onboarding screen's column. */
object LayoutModifiers {
    /** The pager takes the column's height left over by the indicator and the buttons: ColumnScope.weight(1f). */
    fun fillArea(modifier: Modifier): Modifier = A.t_2.B(modifier)
}
