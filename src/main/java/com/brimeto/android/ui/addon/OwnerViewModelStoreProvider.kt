/*
 * Returns the ViewModelStore of the owner held by ownerDelegate, read at invoke time, not at
 * construction.
 */
package com.brimeto.android.ui.addon

import unnamed.LazyValue
import unnamed.ViewModelStoreOwner2
import androidx.lifecycle.ViewModelStore

class OwnerViewModelStoreProvider(private val ownerDelegate: LazyValue<ViewModelStoreOwner2>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore

    }

}
