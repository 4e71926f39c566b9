// Stand-in names for Compose constants that app/ui/DetailContent.kt reads under R8's letters: Alignment.CenterHorizontally (b0.a_2.w) and Arrangement.Center (A.h_2.e).
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

val b0.a_2.w: Alignment.Horizontal get() = Alignment.CenterHorizontally
val A.h_2.e: Arrangement.HorizontalOrVertical get() = Arrangement.Center
