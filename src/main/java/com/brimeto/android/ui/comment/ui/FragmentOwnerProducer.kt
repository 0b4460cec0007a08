package com.brimeto.android.ui.comment.ui

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides a [ViewModelStoreOwner] instance for fragment scoped view models.
 *
 * @property ownerProducer Lambda that provides the owner instance to be used as a store host.
 */
class FragmentOwnerProducer(
    private val ownerProducer: () -> Any,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        // This unchecked cast throws ClassCastException when the produced object is not a
        // ViewModelStoreOwner.
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
