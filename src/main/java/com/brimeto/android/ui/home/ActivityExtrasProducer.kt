/*
 * Supplies ViewModel creation extras, using the optional producer when present and otherwise the
 * host activity's default extras.
 */
package com.brimeto.android.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(val extrasProducer: (() -> CreationExtras)?, val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
