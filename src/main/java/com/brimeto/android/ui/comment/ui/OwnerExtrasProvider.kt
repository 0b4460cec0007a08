package com.brimeto.android.ui.comment.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides [CreationExtras] for owner-based view model creation.
 *
 * @property extrasProducer Optional override that provides custom creation extras.
 * @property owner Lazily provided owner whose default creation extras are reused.
 */
class OwnerExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A non-null result from the override short-circuits, and the owner is not resolved at
        // all.
        extrasProducer?.invoke()?.let {
            return it
        }

        // Owners without a default factory get CreationExtras.Empty, so no default arguments reach
        // the factory.
        return when (val value = owner.value) {
            is HasDefaultViewModelProviderFactory -> value.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
