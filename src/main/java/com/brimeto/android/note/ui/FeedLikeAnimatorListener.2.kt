package com.brimeto.android.note.ui

import android.animation.Animator
import android.view.View
import unnamed.ViewUtils3

class FeedLikeAnimatorListener(private val fragment: VideoNoteDetailPlayerFragment) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
    }

    /**
     * Hides the static icon, shows the lottie view and keeps the icon selected, so the liked state
     * survives.
     */
    override fun onAnimationEnd(animation: Animator) {
        val view: View = fragment.binding.likeLayout.icon
        ViewUtils3.hide(view)
        fragment.binding.likeLayout.lottieView.let { ViewUtils3.show(it) }
        fragment.binding.likeLayout.icon.isSelected = true
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {
    }
}
