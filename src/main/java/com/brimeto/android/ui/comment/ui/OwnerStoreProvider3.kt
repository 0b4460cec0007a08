/*
 * Returns the view model store of the owner held in the delegate, reading the delegate's value on
 * each call.
 */
package com.brimeto.android.ui.comment.ui

import androidx.lifecycle.ViewModelStoreOwner
import unnamed.LazyValue
import androidx.lifecycle.ViewModelStore

class OwnerStoreProvider3(private val ownerDelegate: LazyValue<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val owner = ownerDelegate.value
        return owner.viewModelStore
    }
}
