package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The browser page's view model: whether one of the tab bar's tabs is the page shown. */
class BrowserViewModel : ViewModel() {
    /**
     * JvmField exposes the flow as a plain field, with no getter.
     */
    @JvmField
    val tabSelectedState = MutableStateFlow(false)
}

/** A request to open [url] in the page. */
class PreloadRequest(@JvmField val url: String?)
