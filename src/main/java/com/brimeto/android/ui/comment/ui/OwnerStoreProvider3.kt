package com.brimeto.android.ui.comment.ui

import androidx.fragment.app.FragmentViewModelLazyKt
import unnamed.LazyValue
import unnamed.ViewModelStore

class OwnerStoreProvider3(private val ownerDelegate: LazyValue) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The owner is resolved from ownerDelegate on each call, and the store is taken from it.
        val owner = FragmentViewModelLazyKt.b(ownerDelegate)
        return owner.viewModelStore
    }
}
