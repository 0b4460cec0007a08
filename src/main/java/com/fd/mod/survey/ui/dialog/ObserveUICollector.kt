/*
 * Maps each SurveyResult from the fragment's event flow to a UI reaction: Idle closes the loading
 * dialog, Success passes the fragment's index and the linkId to SurveyHelper, Error shows a toast.
 */
package com.fd.mod.survey.ui.dialog

import com.brimeto.android.view.Toaster
import kotlinx.coroutines.flow.FlowCollector
import unnamed.SurveyHelper

class ObserveUICollector(private val fragment: SurveyOpenFragment) : FlowCollector<SurveyResult> {

    override suspend fun emit(value: SurveyResult) {
        handleState(value)
    }

    private suspend fun handleState(state: SurveyResult) {
        when (state) {
            is SurveyResult.Idle -> {
                fragment.dismissDialog()
            }

            is SurveyResult.Success -> {
                // The index here is whatever onAttach stored, so it is -1 when the fragment had no
                // arguments.
                SurveyHelper.notifyParentSelectLink(fragment, fragment.index, state.linkId)
            }

            is SurveyResult.Error -> {
                Toaster.showError(state.err)
            }
        }
    }
}
