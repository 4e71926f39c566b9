package pagestate

import androidx.lifecycle.MutableLiveData
import viewmodel.PreloadRequest

/** Page events for the browser page: a request to open a URL in its WebView. */
class PageStateModel {
    /**
     * Observers that subscribe later still receive the latest request.
     */
    @JvmField
    val pageEvents = MutableLiveData<PreloadRequest?>()
}
