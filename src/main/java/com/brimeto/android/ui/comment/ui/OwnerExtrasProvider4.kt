/*
 * Picks view model creation extras: the producer's non-null result first, else the owner's default
 * extras, else empty extras.
 */
package com.brimeto.android.ui.comment.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner
import unnamed.LazyValue

class OwnerExtrasProvider4(private val extrasProducer: Function0<CreationExtras>?, private val ownerDelegate: LazyValue<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val defaultViewModelCreationExtras = extrasProducer?.invoke()
        if (defaultViewModelCreationExtras != null) {
            return defaultViewModelCreationExtras
        }
        // The owner is read only when no explicit extras came back.
        val owner = ownerDelegate.value
        // An owner lacking a default factory, like a plain ViewModelStoreOwner, gets
        // CreationExtras.Empty.
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
