package com.brimeto.android.ui.addon

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import unnamed.LazyValue
import unnamed.ViewModelStoreOwner2
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: LazyValue<ViewModelStoreOwner2>
) : () -> CreationExtras {

    /**
     * The producer's result comes first. If it is absent or null, the owner's default extras are
     * used. An owner without a default factory gets CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.let { it() } ?: run {
            val owner = ownerDelegate.value as? HasDefaultViewModelProviderFactory
            owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }

}
