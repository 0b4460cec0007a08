/*
 * Chooses the ViewModelProvider.Factory: the owner's default factory when the owner from
 * ownerDelegate implements HasDefaultViewModelProviderFactory, otherwise the fragment's own
 * default factory.
 */
package com.brimeto.android.ui.comment.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

import androidx.lifecycle.ViewModelStoreOwner
import unnamed.LazyValue

class CommentBigImgFragmentViewModelsDefault5(
    private val fragment: Fragment,
    private val ownerDelegate: LazyValue<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * takeUnless keeps the owner only when it implements HasDefaultViewModelProviderFactory, so
     * the cast that follows cannot fail.
     */
    override fun invoke(): ViewModelProvider.Factory =
        ownerDelegate.value.takeUnless { it !is HasDefaultViewModelProviderFactory }?.let {
            (it as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        } ?: fragment.defaultViewModelProviderFactory
}
