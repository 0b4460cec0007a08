package com.brimeto.ordercomment.commentsuccess.ui

import androidx.fragment.app.Fragment
import unnamed.jc4

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> jc4)?,
    private val thisActivityViewModels: Fragment
) : Function0<jc4> {

    override fun invoke(): jc4 {
        // A given producer wins; the activity's default extras apply only when it is null.
        return extrasProducer?.invoke()
            ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
