package com.brimeto.android.ui.comment.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner
import unnamed.LazyValue

class CommentBigImgFragmentViewModelsDefault4(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: LazyValue<ViewModelStoreOwner>,
) : () -> CreationExtras {

    /**
     * A non-null result from extrasProducer wins; otherwise the owner's default extras are used,
     * or CreationExtras.Empty when it offers none.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: ownerDelegate.value
                .let {
                    when (it) {
                        is HasDefaultViewModelProviderFactory -> it.defaultViewModelCreationExtras
                        else -> CreationExtras.Empty
                    }
                }

}
