/*
 * Fetches cart recommendations and converts each returned doc into a CommonItem row of an
 * ItemPageData. It returns null when the call fails or carries no data.
 */
package com.brimeto.android.ui.trade.viewmodels

import com.brimeto.android.di.ServiceFactory
import com.brimeto.android.model.CommonItem
import com.brimeto.android.model.ItemPageData
import com.brimeto.android.trace.ExposureTracker

internal suspend fun recommendResult(): ItemPageData? {
    val result = ServiceFactory.gwApi.cartRecommend()
    if (!result.isSuccess()) {
        return null
    }

    result.data?.run {
        val itemPageData = ItemPageData()
        val dataHolderList = itemPageData.list
        ExposureTracker.fillPageData(docs, itemPageData, ArrayList<String>(), null, 1)
        // Any oneMore entry produced by fillPageData is moved into docs and its id into idList,
        // then cleared so it is not kept separately.
        val over = itemPageData.oneMore
        if (null != over) {
            docs.add(over)
            itemPageData.idList.add(itemPageData.oneMore.id)
            itemPageData.oneMore = null
        }
        // Rows are built only for a non-empty docs list; each doc becomes a CommonItem of type 5.
        if (null != docs && docs.isNotEmpty()) {
            docs?.forEach {
                dataHolderList.add(
                    CommonItem(
                        5,
                        it
                    )
                )
            }
        }
        return itemPageData
    }
    return null
}
