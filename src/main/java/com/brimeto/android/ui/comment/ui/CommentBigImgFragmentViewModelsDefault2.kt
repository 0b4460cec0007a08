/*
 * Forwards each invocation to ownerProducer, returning whatever ViewModelStoreOwner it yields at
 * that moment.
 */
package com.brimeto.android.ui.comment.ui

import unnamed.ViewModelStoreOwner2

class CommentBigImgFragmentViewModelsDefault2(
    private val ownerProducer: () -> ViewModelStoreOwner2,
) : () -> ViewModelStoreOwner2 {

    override fun invoke(): ViewModelStoreOwner2 = ownerProducer()
}
