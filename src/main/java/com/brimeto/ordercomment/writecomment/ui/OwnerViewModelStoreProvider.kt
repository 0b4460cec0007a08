package com.brimeto.ordercomment.writecomment.ui

import unnamed.LazyValue
import unnamed.ViewModelStore

class OwnerViewModelStoreProvider(
    private val ownerDelegate: LazyValue
) : () -> ViewModelStore {
    /**
     * The store is looked up on every call rather than captured once.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
