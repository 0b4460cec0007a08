package com.fd.mod.customservice.chat.tencent.view

import androidx.fragment.app.Fragment

import unnamed.CreationExtras

/**
 * Supplies [CreationExtras] from [extrasProducer], falling back to the host activity's defaults.
 */
internal class ActivityViewModelExtrasProducer(
    val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The activity defaults are used only when no producer is given. In that case
        // requireActivity throws if the fragment is detached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
