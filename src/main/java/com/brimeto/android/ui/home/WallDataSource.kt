/*
 * Connects the wall to the fragment's detail view model: item requests go to fetchItemRecommend,
 * while the start and loaded callbacks do nothing.
 */
package com.brimeto.android.ui.home

import com.fd.lib.wall.model.WallParam
import com.brimeto.android.model.ItemDocsData
import unnamed.Resource

class WallDataSource(private val fragment: ItemDetailFragment2) : unnamed.WallDataSource {
    override fun requestItems(param: WallParam): Resource<ItemDocsData> {
        return fragment.detailViewModel.fetchItemRecommend(param)
    }

    override fun onRequestStart(
        param: WallParam,
        extParam: Map<String, Any>?,
    ) {
    }

    override fun onDataLoaded(data: ItemDocsData) {
    }
}
