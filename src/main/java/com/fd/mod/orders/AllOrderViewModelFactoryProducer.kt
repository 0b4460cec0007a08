/*
 * Supplies the ViewModel factory: the lazily resolved owner's default factory when it has one,
 * else the fragment's own default factory.
 */
package com.fd.mod.orders

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

import androidx.lifecycle.ViewModelStoreOwner
import unnamed.LazyValue
import unnamed.ViewModelStoreOwner2

/**
 * 优先使用owner的默认factory，否则使用fragment的默认factory
 */
class AllOrderViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: LazyValue<ViewModelStoreOwner2>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the owner; an owner without HasDefaultViewModelProviderFactory
        // gives null and falls through to the fragment.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
