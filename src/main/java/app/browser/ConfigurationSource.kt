package app.browser

import android.content.res.Configuration
import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData

/** The activity's configuration changes as LiveData (configurationData), for observers that re-apply the bar colours. */
class ConfigurationSource(activity: ComponentActivity) {
    val configurationData: MutableLiveData<Configuration> = MutableLiveData()

    init {
        // Holds no value until the first change after construction, so observers get nothing for
        // the starting configuration.
        activity.addOnConfigurationChangedListener { configurationData.value = it }
    }
}
