/*
 * Turns an owner producer into a ViewModelStoreOwner by casting its result; a null or non-owner
 * result throws.
 */
package com.fd.mod.trade.newcart.ui

import androidx.lifecycle.ViewModelStoreOwner

internal class CartFragmentViewModelsDefault2(private val ownerProducer: Function0<kotlin.Any?>) :
    Function0<ViewModelStoreOwner> {
    public override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
