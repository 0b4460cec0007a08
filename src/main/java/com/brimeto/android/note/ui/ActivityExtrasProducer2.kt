/*
 * Supplies CreationExtras for activity-scoped view models requested from a fragment.
 */
package com.brimeto.android.note.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer2(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment):() -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The caller's extras win; only when absent or null are the activity's default extras
        // used.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
