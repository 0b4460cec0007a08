/*
 * Publishes the filter props of the latest category-prop resource after clearing every prop
 * value's selected flag, so the list starts with nothing chosen.
 */
package com.brimeto.android.viewmodel.search

import androidx.lifecycle.MediatorLiveData
import unnamed.Resource
import com.brimeto.android.model.category.FilterCatProp
import com.brimeto.android.model.category.FilterProp

class FilterPropObserver(private val thisApply: MediatorLiveData<List<FilterProp>?>,
                         private val model: BaseSearchViewModel) : (Resource<FilterCatProp>?) -> Unit {

    override fun invoke(filterCatData: Resource<FilterCatProp>?) {
        // A null emission falls back to the model's current filter data.
        val catProp = filterCatData ?: model.filterCatPropFlow.value
        val props = catProp?.data?.props
        props?.forEach {
            // On the fallback path this clears the model's own stored values, since they are
            // changed in place.
            it.propsValue.forEach { value ->
                value.selected = false
            }
        }
        thisApply.value = props
    }
}
