package com.brimeto.android.viewmodel.search

import androidx.lifecycle.MediatorLiveData
import com.brimeto.android.model.category.SearchResult
import unnamed.DataItem
import unnamed.Resource

/**
 * The result list's rows: the model's own rows ([BaseSearchViewModel.dataItems]) then one row per
 * goods of the result; a load-more page appends its goods to the rows shown.
 */
class UiLiveDataFunction(private val thisApply: MediatorLiveData<List<DataItem<*>>>,
                         private val model: BaseSearchViewModel) : (Resource<SearchResult>?) -> Unit {

    override fun invoke(result: Resource<SearchResult>?) {
        if (result == null || !result.isSuccess) return
        val goods = result.data?.docs.orEmpty().map { DataItem(TYPE_GOODS, it) }
        thisApply.value = if (result.tag == LOAD_MORE_TAG) {
            thisApply.value.orEmpty() + goods
        } else {
            model.dataItems.orEmpty() + goods
        }
    }

    companion object {
        const val TYPE_GOODS = 0
    }
}
