package com.brimeto.android.note.ui

import android.animation.Animator
import android.view.View
import unnamed.ViewUtils3

/**
 * Restores the static like icon once the like animation finishes. Android calls onAnimationEnd
 * after a cancel too, so a cancelled animation also ends here. The note pages hand in their like
 * button's icon and animation views.
 */
internal class FeedLikeAnimatorListener(private val icon: View, private val animationView: View) : Animator.AnimatorListener {

    constructor(fragment: NoteDetailFragment) :
            this(fragment.viewBinding.layoutLike.ivIcon, fragment.viewBinding.layoutLike.animation)

    constructor(fragment: VideoNoteDetailFragment) :
            this(fragment.binding.layoutLike.ivIcon, fragment.binding.layoutLike.animation)

    override fun onAnimationEnd(animation: Animator) {
        ViewUtils3.visible(icon)
        ViewUtils3.gone(animationView)
        // The icon is marked liked even if the animation was cancelled.
        icon.isSelected = true
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
