package com.brimeto.android.ui.addon

import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import unnamed.LazyValue
import unnamed.ViewModelStoreOwner2
import unnamed.jc4

class OwnerCreationExtrasProvider(
    private val extrasProducer: (() -> jc4?)?,
    private val ownerDelegate: LazyValue<ViewModelStoreOwner2>
) : () -> jc4 {

    /**
     * The producer's result comes first. If it is absent or null, the owner's default extras are
     * used. An owner without a default factory gets jc4.b.c.
     */
    override fun invoke(): jc4 {
        return extrasProducer?.let { it() } ?: run {
            val owner = FragmentViewModelLazyKt.b(ownerDelegate) as? HasDefaultViewModelProviderFactory
            owner?.defaultViewModelCreationExtras ?: jc4.b.c
        }
    }

}
