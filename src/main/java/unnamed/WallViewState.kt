/*
 * Holds the observable and plain state of a wall page: paging, loading and refresh flags, the
 * loaded items, and id sets for exposure and click tracking.
 */
package unnamed

import com.fd.lib.wall.model.WallParam

class WallViewState {
    val pageIndex = LiveValue(0)
    val loadingState = LiveValue<Boolean>()
    val resultState = LiveValue<Pair<Boolean, DataState>>()
    val dataState = LiveValue<SealedState>()
    val refreshState = LiveValue<Boolean>()

    var firstPage = false
    var refreshing = false
    var selectedIndex = 0
    var wallParam = WallParam()
    val items = mutableListOf<ItemInfoWrapper>()
    val tagSet = mutableSetOf<String>()
    /**
     * The sets keep ids unique, so adding the same id again has no effect.
     */
    val exposedIds = mutableSetOf<String>()
    val clickedIds = mutableSetOf<String>()
}
