package com.brimeto.android.ui.comment.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides a [ViewModelProvider.Factory] for owner-based view model creation.
 *
 * @property fragment Host fragment used as a fallback when the owner cannot supply a factory.
 * @property owner Lazily provided owner that may supply a custom factory.
 */
class OwnerFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val value = owner.value
        return if (value is HasDefaultViewModelProviderFactory) {
            // The fallback uses the fragment's own factory, not the activity's, even when the
            // owner is a different object.
            value.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        } else {
            // Owners that cannot supply a default factory always get the fragment's factory.
            fragment.defaultViewModelProviderFactory
        }
    }
}
