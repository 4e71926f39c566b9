package components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import kotlinx.coroutines.delay

/** The detail screens' image slider, called with an explicit Composer. */
object ImageSlider {
    /** The images in a pager, moving on to the next (and round to the first) every interval milliseconds when given. */
    @Suppress("UNCHECKED_CAST")
    fun Slider(images: List<*>, interval: Long?, composer: Composer, changed: Int) {
        // The composable lambda is invoked with the given Composer, so the pager composes into the
        // caller's composition.
        val block: @Composable () -> Unit = {
            val pager = rememberPagerState { images.size }
            if (interval != null && interval > 0 && images.size > 1) {
                // Keyed on the pager, so the loop runs until the slider leaves the composition.
                LaunchedEffect(pager) {
                    while (true) {
                        delay(interval)
                        // Wraps round: with 3 images, page 2 moves to (2 + 1) % 3 = 0.
                        pager.animateScrollToPage((pager.currentPage + 1) % images.size)
                    }
                }
            }
            HorizontalPager(pager, Modifier.fillMaxSize()) { page ->
                AsyncImage(images[page], null, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
            }
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
