/*
 * Returns the ViewModelStore of the owner held in ownerDelegate, reading ownerDelegate.value on
 * each invocation rather than at construction.
 */
package com.brimeto.android.ui.comment.ui


import androidx.lifecycle.ViewModelStoreOwner
import unnamed.LazyValue
import androidx.lifecycle.ViewModelStore

class CommentBigImgFragmentViewModelsDefault3(
    private val ownerDelegate: LazyValue<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore


}
