package com.brimeto.android.ui.comment.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/** Returns the [CreationExtras] from [extrasProducer] if it gives one, otherwise the default
 * [CreationExtras] of [fragment]'s activity. */
internal class ActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * Evaluated on every call. A null producer or a null result falls back to the activity's
     * extras, and requireActivity throws when the fragment is detached.
     */
    override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
