package unnamed

import com.brimeto.android.model.RegionInfo

class RegionViewModel : wdk() {
    val regionLiveData = ric<RegionInfo>()

    /**
     * Seeds the live data once, at construction, with the current region info.
     */
    init {
        regionLiveData.r(
            BridgeRegistry.getInstance(
                ProfileRefreshEvent::class.java
            ).regionInfo()
        )
    }
}
