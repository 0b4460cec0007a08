/*
 * Yields view model creation extras from the optional producer, or from the host activity when the
 * producer is absent or returns null.
 */
package com.brimeto.android.ui.comment.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider8(private val extrasProducer: Function0<CreationExtras>?, private val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val defaultViewModelCreationExtras = extrasProducer?.invoke()
        if (defaultViewModelCreationExtras != null) {
            return defaultViewModelCreationExtras
        }
        // This throws if the fragment is detached, so invoke only while attached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
