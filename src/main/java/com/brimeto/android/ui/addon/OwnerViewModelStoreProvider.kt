package com.brimeto.android.ui.addon

import androidx.fragment.app.FragmentViewModelLazyKt
import unnamed.LazyValue
import unnamed.ViewModelStoreOwner2
import unnamed.gek

/**
 * Reads the store from the owner on every call; this class caches nothing.
 */
class OwnerViewModelStoreProvider(private val ownerDelegate: LazyValue<ViewModelStoreOwner2>) : () -> gek {
    override fun invoke(): gek {
        return FragmentViewModelLazyKt.b(ownerDelegate).viewModelStore

    }

}
