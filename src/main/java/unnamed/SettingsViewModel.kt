package unnamed

import androidx.lifecycle.MutableLiveData

class SettingsViewModel : wdk() {
    val enabledLive = MutableLiveData<Boolean>().apply {
        r(false)
    }
    val scaleLive =MutableLiveData<Float>().apply {
        r(1f)
    }
    val visibleLive = MutableLiveData<Boolean>().apply {
        r(true)
    }
}
