/*
 * Reacts to the observed flag by republishing the model's filter categories, cut to at most the
 * first two when the flag is true.
 */
package com.brimeto.android.viewmodel.search

import androidx.lifecycle.MediatorLiveData
import com.brimeto.android.model.category.FilterCat

class FilterCatBooleanObserver(private val thisApply: MediatorLiveData<List<FilterCat>?>,
                               private val model: BaseSearchViewModel) : (Boolean?) -> Unit {

    override fun invoke(value: Boolean?) {
        val categories = model.filterCats.value
        var data: List<FilterCat>? = categories
        if (categories != null && value == true) {
            val count = categories.size
            // The end index is min(2, size), so a one-item list stays whole.
            data = categories.subList(0, 2.coerceAtMost(count))
        }
        thisApply.value = data
    }
}
