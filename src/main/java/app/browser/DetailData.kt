package app.browser

import androidx.compose.runtime.MutableState
import kotlinx.serialization.Serializable

/** The banner screen's data, as the config's no-internet page (noInternetData) gives it: background, image slider, action list. */
class BannerData(val backgroundColor: String? = null, val imageGroups: List<ImageItem?>? = null, val items: List<DownloadArgs?>? = null) {
    /**
     * Copies the page's three fields as they are, so each may still be null.
     */
    constructor(page: RewardPointsData) : this(page.backgroundColor, page.imageGroups, page.items)
}

/** The onboarding state as the onboarding screen (app/ui2) reads it. */
typealias SheetFlag = MutableState<Onboarding>

/** An image slider's images, shown in turn every interval milliseconds. */
@Serializable class ImageItem(val images: List<String?>? = null, val interval: Long? = null)

/**
 * Same type under a second name: CardData's imageGroups and the banner's take the same slider
 * items.
 */
typealias IconItem = ImageItem

/** One entry of a detail screen's action list: a button with its text, colour and the route it opens. */
@Serializable
class DownloadArgs(
    val text: String? = null,
    val buttonColor: String? = null,
    val message: String? = null,
    val iconSize: Int? = null,
    val iconUrl: String? = null,
    val subtitle: String? = null,
    val route: String? = null,
)

/** One item of an onboarding page: type "image" (value is its URL), "title" or "text" (value is the text). */
@Serializable class PageItem(val type: String? = null, val value: String? = null, val color: String? = null)
