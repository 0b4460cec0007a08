/*
 * Returns the ViewModelStore of the lazily resolved owner; reading the Lazy's value resolves the
 * owner if that has not happened yet.
 */
package com.fd.mod.trade.newcart.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class CartFragmentViewModelsDefault3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
