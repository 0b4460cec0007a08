/*
 * Chooses a view model factory: the owner's default factory when the owner offers one, otherwise
 * the fragment's own default factory.
 */
package com.brimeto.android.ui.comment.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import unnamed.LazyValue

class OwnerFactoryProvider5(private val fragment: Fragment, private val ownerDelegate: LazyValue<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        val hasDefaultViewModelProviderFactory = if (owner is HasDefaultViewModelProviderFactory) owner else null
        val defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory
        // Example: an owner that does not implement HasDefaultViewModelProviderFactory leaves both
        // values null, so the fragment's factory is returned.
        return defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
