package com.brimeto.ordercomment.writecomment.ui

import unnamed.LazyValue
import unnamed.ViewModelStore

class OwnerViewModelStoreProvider2(
    private val ownerDelegate: LazyValue
) : () -> ViewModelStore {
    /**
     * Reads viewModelStore on each invocation and holds no store of its own.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
