/*
 * Picks the ViewModelProvider.Factory for view models tied to ownerDelegate's owner. It reads
 * ownerDelegate.value on every call. An owner that does not implement
 * HasDefaultViewModelProviderFactory falls through to the fragment's factory, so a plain
 * ViewModelStoreOwner still gets one.
 */
package com.brimeto.ordercomment.writecomment.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import unnamed.LazyValue

class OwnerViewModelFactoryProvider2(
    private val fragment: Fragment,
    private val ownerDelegate: LazyValue<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    // Prefers the owner's default factory, else the fragment's
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
