/*
 * Routes each SurveyResult it collects to the fragment: Success passes the fragment, its index and
 * the result's linkId to SurveyHelper.notifyParentSelectLink, Error shows state.err through
 * Toaster.showError, and Idle hides the fragment's loading dialog.
 */
package com.fd.mod.survey.ui.dialog

import com.brimeto.android.view.Toaster

import kotlinx.coroutines.flow.FlowCollector

import unnamed.SurveyHelper

class ObserveStateCollector(private val fragment: SurveyWordFragment) : FlowCollector<SurveyResult> {
    private suspend fun handleState(state: SurveyResult) {
        when (state) {
            is SurveyResult.Success -> SurveyHelper.notifyParentSelectLink(fragment, SurveyWordFragment.getIndex(fragment), state.linkId)
            is SurveyResult.Error -> Toaster.showError(state.err)
            is SurveyResult.Idle -> fragment.dismissLoading()
        }
    }

    override suspend fun emit(value: SurveyResult) {
        handleState(value)
    }
}
