/*
 * Supplies CreationExtras for an activity-scoped view model, preferring the caller's producer and
 * otherwise using the host activity's default extras.
 */
package com.brimeto.android.ui.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0

class ActivityViewModelsExtrasProducer constructor(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) :
    kotlin.jvm.functions.Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // requireActivity throws when the fragment is not attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
