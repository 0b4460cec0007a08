/*
 * Supplies creation extras for view models scoped to the fragment's host activity, preferring the
 * given producer.
 */
package com.brimeto.ordercomment.commentsuccess.ui

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.fragment.app.Fragment

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisActivityViewModels: Fragment
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // With no producer, uses the activity's defaults; throws if the fragment is detached.
        return extrasProducer?.invoke()
            ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
