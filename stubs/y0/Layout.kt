// Stand-in name for the ContentScale constant the chooser icons use (y0.j_2); j_2.d is read as ContentScale.FillWidth (the fourth Companion constant).
package y0

import androidx.compose.ui.layout.ContentScale

object j_2 {
    @JvmField val d: ContentScale = ContentScale.FillWidth
}
