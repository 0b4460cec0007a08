package com.brimeto.android.viewmodel.search

import androidx.lifecycle.MediatorLiveData
import com.brimeto.android.model.category.ExpressButton
import com.brimeto.android.model.category.SearchResult
import unnamed.Resource

/** Publishes the express service button of each new result page; load-more pages keep the shown one. */
class LocalExpressFunction(private val thisApply: MediatorLiveData<ExpressButton>) : (Resource<SearchResult>?) -> Unit {

    override fun invoke(result: Resource<SearchResult>?) {
        if (result == null || !result.isSuccess || result.tag == LOAD_MORE_TAG) return
        thisApply.value = result.data?.expressButton
    }
}
