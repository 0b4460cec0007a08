package unnamed

import com.brimeto.android.model.ItemDocsData
import com.fd.lib.wall.model.WallParam

/** Where a wall's pages come from: one page for a WallParam, with hooks before the request and after the data. */
interface WallDataSource {
    fun requestItems(param: WallParam): Resource<ItemDocsData>

    fun onRequestStart(param: WallParam, extParam: Map<String, Any>?)

    fun onDataLoaded(data: ItemDocsData)
}
