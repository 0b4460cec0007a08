/*
 * Forwards each call to ownerProducer and returns whatever owner it yields, with no caching.
 */
package com.brimeto.ordercomment.writecomment.ui

import unnamed.ViewModelStoreOwner2

class OwnerProducerInvoker(
    private val ownerProducer: () -> ViewModelStoreOwner2
) : () -> ViewModelStoreOwner2 {
    override fun invoke(): ViewModelStoreOwner2 = ownerProducer()
}
