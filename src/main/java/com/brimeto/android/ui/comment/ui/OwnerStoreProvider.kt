package com.brimeto.android.ui.comment.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides a [ViewModelStore] from a [Lazy] of [ViewModelStoreOwner].
 *
 * @property owner Lazily provided owner whose store will be used as the [ViewModelStore].
 */
class OwnerStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // The first call forces the Lazy, and every later call reuses that same owner's store.
        return owner.value.viewModelStore
    }
}
