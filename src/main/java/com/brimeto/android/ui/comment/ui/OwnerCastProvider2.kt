/*
 * Calls the producer and casts its result to ViewModelStoreOwner2, throwing ClassCastException for
 * another type.
 */
package com.brimeto.android.ui.comment.ui

import unnamed.ViewModelStoreOwner2

class OwnerCastProvider2(private val ownerProducer: Function0<*>) : Function0<ViewModelStoreOwner2> {
    override fun invoke(): ViewModelStoreOwner2 {
        return ownerProducer.invoke() as ViewModelStoreOwner2
    }
}
