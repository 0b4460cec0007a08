/*
 * Runs the given owner producer again on each invoke and caches nothing.
 */
package com.brimeto.android.ui.addon

import unnamed.ViewModelStoreOwner2

class OwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner2 ):() -> ViewModelStoreOwner2 {
    override fun invoke(): ViewModelStoreOwner2 {
       return ownerProducer.invoke()
    }

}
