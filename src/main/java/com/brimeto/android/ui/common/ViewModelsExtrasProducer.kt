/*
 * Chooses CreationExtras for a view model, in this order: the caller's producer, then the owner's
 * default extras, then empty extras.
 */
package com.brimeto.android.ui.common

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.functions.Function0

class ViewModelsExtrasProducer constructor(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    kotlin.jvm.functions.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A null result from the producer falls through to the owner instead of being returned.
        extrasProducer?.invoke()?.let { return it }

        // Reading the lazy value resolves the owner on the first call.
        val owner = ownerDelegate.value
        // An owner without a default factory has no default extras.
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }

}
