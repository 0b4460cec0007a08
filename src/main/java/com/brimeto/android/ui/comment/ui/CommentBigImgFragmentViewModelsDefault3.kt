package com.brimeto.android.ui.comment.ui


import unnamed.LazyValue
import unnamed.ViewModelStore

class CommentBigImgFragmentViewModelsDefault3(
    private val ownerDelegate: LazyValue,
) : () -> ViewModelStore {
    /**
     * Reads viewModelStore afresh on each call instead of storing it.
     */
    override fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore


}
