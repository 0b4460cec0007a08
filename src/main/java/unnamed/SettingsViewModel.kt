/*
 * Holds the enabled, scale and visible settings as LiveData, starting at false, 1 and true;
 * setValue requires the main thread.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SettingsViewModel : ViewModel() {
    val enabledLive = MutableLiveData<Boolean>().apply {
        setValue(false)
    }
    val scaleLive =MutableLiveData<Float>().apply {
        setValue(1f)
    }
    val visibleLive = MutableLiveData<Boolean>().apply {
        setValue(true)
    }
}
