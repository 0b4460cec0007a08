package com.brimeto.android.note.ui

import android.animation.Animator
import unnamed.ViewUtils3

/**
 * Restores the static like icon once the like animation finishes. Android calls onAnimationEnd
 * after a cancel too, so a cancelled animation also ends here.
 */
internal class FeedLikeAnimatorListener(private val fragment: NoteDetailFragment) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        ViewUtils3.visible(this.fragment.viewBinding.likeLayout.ivIcon)
        ViewUtils3.gone(this.fragment.viewBinding.likeLayout.lottieView)
        // The icon is marked liked even if the animation was cancelled.
        this.fragment.viewBinding.likeLayout.ivIcon.isSelected = true
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
