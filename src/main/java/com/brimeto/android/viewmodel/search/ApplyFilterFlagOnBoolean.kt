/*
 * Ignores the emitted Boolean and sets the apply flag to whatever hasSearchCondition now reports
 * on the model.
 */
package com.brimeto.android.viewmodel.search

import androidx.lifecycle.MediatorLiveData

class ApplyFilterFlagOnBoolean(private val thisApply: MediatorLiveData<Boolean>,
                               private val model: BaseSearchViewModel) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        thisApply.value = model.hasSearchCondition()
    }
}
