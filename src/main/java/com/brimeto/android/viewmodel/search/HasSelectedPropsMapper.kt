/*
 * True when any prop has at least one entry in propsValue, and a null list gives false.
 */
package com.brimeto.android.viewmodel.search

import androidx.arch.core.util.Function
import com.brimeto.android.model.category.FilterProp

class HasSelectedPropsMapper : Function<List<FilterProp>?, Boolean> {

    override fun apply(input: List<FilterProp>?): Boolean {
        return input?.any {
                it.propsValue.isNotEmpty()
            } ?: false
    }
}
