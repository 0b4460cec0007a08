/*
 * Supplies CreationExtras from the given producer, or else from the host activity's defaults; that
 * fallback's requireActivity throws unless the fragment is attached.
 */
package com.brimeto.android.ui.category

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.viewmodel.CreationExtras

class SearchHistoryFragmentExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
