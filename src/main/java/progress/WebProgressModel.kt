package progress

import androidx.lifecycle.MutableLiveData

/** The page's loading progress, 0 to 100, as the WebView's chrome client reports it. */
class WebProgressModel {
    /**
     * Has no value until the first report; readers supply a default, such as 100.
     */
    @JvmField
    val progress = MutableLiveData<Int>()
}
