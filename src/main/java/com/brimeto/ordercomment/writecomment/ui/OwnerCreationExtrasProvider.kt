package com.brimeto.ordercomment.writecomment.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner
import unnamed.LazyValue

/**
 * The as? cast lets owners without HasDefaultViewModelProviderFactory pass, and ownerDelegate is
 * never read when extrasProducer is non-null.
 */
class OwnerCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: LazyValue<ViewModelStoreOwner>
) : () -> CreationExtras {

    // Falls back to the owner's default extras, or empty extras if the owner provides none
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: ((ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty)
}
