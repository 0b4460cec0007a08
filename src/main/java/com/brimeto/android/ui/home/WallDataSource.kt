package com.brimeto.android.ui.home

import com.fd.lib.wall.model.WallParam
import com.brimeto.android.model.ItemDocsData
import unnamed.Resource
import unnamed.WallDataProvider

class WallDataSource(private val fragment: ItemDetailFragment2) : WallDataProvider {
    /**
     * The result comes straight from the fragment's detailViewModel at call time; nothing is
     * cached here.
     */
    override fun loadDocs(param: WallParam): Resource<ItemDocsData?> {
        return fragment.detailViewModel.loadItemDocs(param)
    }

    override fun prepareParams(
        param: WallParam,
        extParam: Map<String, Any>?,
    ) {
    }

    override fun onDocsLoaded(data: ItemDocsData) {
    }
}
