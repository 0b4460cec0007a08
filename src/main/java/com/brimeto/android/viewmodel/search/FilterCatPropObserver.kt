package com.brimeto.android.viewmodel.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.brimeto.android.model.category.FilterCat
import com.brimeto.android.model.category.FilterCatProp
import unnamed.Resource

/**
 * Loads filter data: the props of a picked category, or, on any other signal, the categories and
 * props of the current search. No category picked loads nothing; only the newest answer is
 * published.
 */
class FilterCatPropObserver(private val thisApply: MediatorLiveData<Resource<FilterCatProp>>,
                            private val model: BaseSearchViewModel) : (Any?) -> Unit {

    private var request: LiveData<Resource<FilterCatProp>>? = null

    override fun invoke(input: Any?) {
        if (input == null) return
        request?.let { thisApply.removeSource(it) }
        val source = if (input is FilterCat) {
            model.searchApi.fetchFilterPropByCat(input.catId)
        } else {
            model.searchApi.fetchFilterCatAndProp(model.queryMap.filterBlank())
        }
        request = source
        thisApply.addSource(source) { thisApply.value = it }
    }
}
