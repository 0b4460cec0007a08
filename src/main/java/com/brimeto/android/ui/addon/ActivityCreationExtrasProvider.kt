/*
 * Supplies CreationExtras for a view model lookup: the producer's result when present and
 * non-null, otherwise the activity's defaults.
 */
package com.brimeto.android.ui.addon

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activityViewModels: Fragment)
    : ()-> CreationExtras {
    override fun invoke(): CreationExtras {
        // A producer that returns null also falls back to the activity's extras.
        return extrasProducer?.let {
            extrasProducer.invoke()
        }?: activityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
