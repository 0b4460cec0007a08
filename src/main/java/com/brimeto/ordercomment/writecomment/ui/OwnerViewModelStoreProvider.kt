/*
 * Exposes the ViewModelStore of ownerDelegate's owner, reading ownerDelegate.value each time
 * invoke runs rather than holding on to the store.
 */
package com.brimeto.ordercomment.writecomment.ui

import androidx.lifecycle.ViewModelStoreOwner
import unnamed.LazyValue
import androidx.lifecycle.ViewModelStore

class OwnerViewModelStoreProvider(
    private val ownerDelegate: LazyValue<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
