package com.brimeto.android.ui.addon

import androidx.fragment.app.Fragment
import unnamed.jc4

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> jc4?)?,
    private val activityViewModels: Fragment)
    : ()-> jc4 {
    /**
     * With no producer, or one that returns null, this falls back to the activity's default
     * extras.
     */
    override fun invoke(): jc4 {
        return extrasProducer?.let {
            extrasProducer.invoke()
        }?: activityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
