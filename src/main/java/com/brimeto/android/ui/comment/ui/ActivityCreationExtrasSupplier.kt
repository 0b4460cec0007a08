package com.brimeto.android.ui.comment.ui

import androidx.fragment.app.Fragment
import unnamed.jc4

class ActivityCreationExtrasSupplier(
    private val extrasProducer: (() -> jc4?)?,
    private val fragment: Fragment
):() -> jc4 {
    override fun invoke(): jc4 {
        // The activity's default extras are used when the producer is absent or returns null.
        return extrasProducer?.invoke() ?:
        fragment.requireActivity().defaultViewModelCreationExtras
    }
}
