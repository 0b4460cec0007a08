/*
 * Holds the current region in LiveData, set once at construction from the bridge's current region;
 * setValue needs the main thread.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brimeto.android.model.RegionInfo

class RegionViewModel : ViewModel() {
    val regionLiveData = MutableLiveData<RegionInfo>()

    init {
        regionLiveData.setValue(
            BridgeRegistry.getInstance(
                ProfileRefreshEvent::class.java
            ).getCurrentRegion()
        )
    }
}
