package com.brimeto.android.viewmodel.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.drabebex.android.base.netclient.TriggerParam
import com.brimeto.android.model.category.FetchSearchCount
import unnamed.Resource

/**
 * Asks for the number of results that the pending filter selection (category, props, express
 * service) would give; only the newest request's answer is published.
 */
class FetchCountObserver(private val thisApply: MediatorLiveData<Resource<FetchSearchCount>>,
                         private val model: BaseSearchViewModel) : (TriggerParam?) -> Unit {

    private var request: LiveData<Resource<FetchSearchCount>>? = null

    override fun invoke(param: TriggerParam?) {
        request?.let { thisApply.removeSource(it) }
        val query = model.queryMap.toMutableMap()
        query["postCatId"] = model.selectedCat.value?.catId
        query["selectProps"] = model.selectedPropParam()
        query["serviceButton"] = if (model.serviceToggle.value == true) "1" else "0"
        val source = model.searchApi.countNum(query.filterBlank())
        request = source
        thisApply.addSource(source) { thisApply.value = it }
    }
}

/** The entries with a non-blank key and value, as the request's query takes them. */
internal fun Map<String, String?>.filterBlank(): Map<String, String> =
    filter { it.key.isNotBlank() && !it.value.isNullOrBlank() }.mapValues { it.value.orEmpty() }
