package com.fd.mod.orders

import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory

import unnamed.LazyValue
import unnamed.ViewModelStoreOwner2
import unnamed.jc4

/**
 * 优先使用extrasProducer提供的extras，其次使用owner的默认extras，否则为空
 */
class AllOrderViewModelExtrasProducer(
    private val extrasProducer: (() -> jc4)? = null,
    private val ownerDelegate: LazyValue<ViewModelStoreOwner2>
) : () -> jc4 {
    /**
     * The explicit extrasProducer wins. Otherwise the owner's default extras are used, but only if
     * the owner implements HasDefaultViewModelProviderFactory. Failing both, jc4.b is returned.
     */
    override fun invoke(): jc4 {
        return extrasProducer?.invoke() ?: (FragmentViewModelLazyKt.b(ownerDelegate) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: jc4.b
    }
}
