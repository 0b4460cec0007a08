/*
 * Picks the ViewModelProvider.Factory for an owner-scoped lookup and reads the owner from
 * ownerDelegate each time it is invoked.
 */
package com.brimeto.android.ui.addon

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import unnamed.LazyValue
import unnamed.ViewModelStoreOwner2

class OwnerViewModelFactoryProvider(private val viewModels: Fragment, private val ownerDelegate: LazyValue<ViewModelStoreOwner2>) :
 () -> ViewModelProvider.Factory{

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // An owner that does not provide a default factory falls back to the fragment's own
        // default factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?:viewModels.defaultViewModelProviderFactory
    }
}
