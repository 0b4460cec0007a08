/*
 * Forwards each call to the wrapped producer, so nothing is cached here.
 */
package com.brimeto.android.ui.common

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.functions.Function0

class ViewModelsOwnerProducer(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    kotlin.jvm.functions.Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
