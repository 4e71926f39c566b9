package data

import androidx.lifecycle.MutableLiveData

/** URLs handed to the screen to download (ObserveLifecycleTask observes them). */
class LiveDataHolder {
    /**
     * Observers that subscribe later still receive the latest URL.
     */
    @JvmField
    val liveData = MutableLiveData<String?>()
}
