package com.brimeto.ordercomment.writecomment.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner
import unnamed.LazyValue

/**
 * With extrasProducer given, ownerDelegate is never read, and an owner that fails the as? cast
 * just falls through.
 */
class OwnerCreationExtrasProvider2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: LazyValue<ViewModelStoreOwner>
) : () -> CreationExtras {

    // Falls back to the owner's default extras, or empty extras if the owner provides none
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: ((ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty)
}
