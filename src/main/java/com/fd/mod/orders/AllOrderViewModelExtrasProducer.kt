package com.fd.mod.orders

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.HasDefaultViewModelProviderFactory

import androidx.lifecycle.ViewModelStoreOwner
import unnamed.LazyValue
import unnamed.ViewModelStoreOwner2

/**
 * 优先使用extrasProducer提供的extras，其次使用owner的默认extras，否则为空
 */
class AllOrderViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val ownerDelegate: LazyValue<ViewModelStoreOwner2>
) : () -> CreationExtras {
    /**
     * The explicit extrasProducer wins. Otherwise the owner's default extras are used, but only if
     * the owner implements HasDefaultViewModelProviderFactory. Failing both, CreationExtras.Empty is returned.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
}
