/*
 * Republishes each new category list, trimmed to its first two entries while the model's
 * expandedFlow is true; null passes through as null.
 */
package com.brimeto.android.viewmodel.search

import androidx.lifecycle.MediatorLiveData
import com.brimeto.android.model.category.FilterCat

class FilterCatListObserver(private val thisApply: MediatorLiveData<List<FilterCat>?>,
                            private val model: BaseSearchViewModel) : (List<FilterCat>?) -> Unit {

    override fun invoke(categories: List<FilterCat>?) {
        var data: List<FilterCat>? = categories
        if (categories != null && model.expandedFlow.value == true) {
            val count = categories.size
            // Five categories give entries 0 and 1, and one category gives just itself.
            data = categories.subList(0, 2.coerceAtMost(count))
        }
        thisApply.value = data
    }
}
