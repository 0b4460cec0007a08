/*
 * Callback taking a comment id that restarts the like animation of the row bound to that comment;
 * rows showing another comment, or no comment at all, are left alone.
 */
package com.brimeto.android.ui.comment.ui

import unnamed.BindingViewHolder
import unnamed.ShopCommentBinding

class LikeAnimationUpdater(private val holder: BindingViewHolder<ShopCommentBinding>) : ((String) -> Unit) {
    override fun invoke(t: String) {
        refreshLikeAnimation(t)
    }

    private fun refreshLikeAnimation(t: String?) {
        val binding = holder.binding
        val info = binding.shopComment
        if (info == null || info.itemCommentId != t) {
            return
        }
        // Progress is reset to frame 0 in both states, but only a liked comment then plays, and
        // always forward, because a negative speed is reversed first.
        binding.likeBar.likeAnimation.progress = 0f
        if (info.liked) {
            if (binding.likeBar.likeAnimation.speed < 0) {
                binding.likeBar.likeAnimation.reverseAnimationSpeed()
            }
            binding.likeBar.likeAnimation.playAnimation()
        }
        binding.d0()
    }
}
