/*
 * Supplies a fragment's view-model creation extras, using the given producer when present and
 * otherwise the hosting activity's defaults.
 */
package com.brimeto.android.note.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer (private val extrasProducer:(() -> CreationExtras) ? , private val fragment: Fragment ) : ()-> CreationExtras {
    override fun  invoke ()  = extrasProducer?.invoke() ?: fragment . requireActivity () . defaultViewModelCreationExtras
}
