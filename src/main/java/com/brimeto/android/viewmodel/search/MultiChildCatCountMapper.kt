/*
 * True only when more than two categories have children, so three such categories give true, two
 * give false, and null gives false.
 */
package com.brimeto.android.viewmodel.search

import androidx.arch.core.util.Function
import com.brimeto.android.model.category.FilterCat

class MultiChildCatCountMapper : Function<List<FilterCat>?, Boolean> {

    override fun apply(input: List<FilterCat>?): Boolean {
        val multiChildCatCount = input?.count {
            it.children.isNotEmpty()
        } ?: 0
        return multiChildCatCount > 2
    }
}
