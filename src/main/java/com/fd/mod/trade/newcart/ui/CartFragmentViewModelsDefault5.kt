/*
 * Picks the view model factory: the owner's default factory when the lazily resolved owner
 * provides one, otherwise the fragment's own default factory.
 */
package com.fd.mod.trade.newcart.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class CartFragmentViewModelsDefault5(private val fragment: Fragment,
                                              private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // This is a safe cast, so an owner that is not a HasDefaultViewModelProviderFactory yields
        // null and the elvis operator falls back to the fragment.
        val hasDefaultFactory = owner as? HasDefaultViewModelProviderFactory
        return hasDefaultFactory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
