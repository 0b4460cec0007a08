/*
 * Turns a thrown upload failure into an error Resource stored in the view model's submitResult.
 */
package com.brimeto.android.ui.feedback.ui.feedbacksubmit

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource

internal class UploadErrorHandler (
    private val viewModel: FeedBackSubmitViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<String>,
        e: Throwable,
    ) {
        // A null exception message becomes an empty string; data is false and the original
        // throwable is kept.
        viewModel.submitResult.value = Resource.FACTORY.error(
            msg = e.message ?: "",
            url = "",
            code = -1002,
            headers = null,
            data = false,
            error = e,
        )
    }
}
