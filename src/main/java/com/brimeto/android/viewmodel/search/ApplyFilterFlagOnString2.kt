/*
 * Drops the string it receives and recomputes the apply flag from hasSearchCondition, so the flag
 * follows the model's current conditions.
 */
package com.brimeto.android.viewmodel.search

import androidx.lifecycle.MediatorLiveData

class ApplyFilterFlagOnString2(private val thisApply: MediatorLiveData<Boolean>,
                               private val model: BaseSearchViewModel) : (String?) -> Unit {

    override fun invoke(value: String?) {
        thisApply.value = model.hasSearchCondition()
    }
}
