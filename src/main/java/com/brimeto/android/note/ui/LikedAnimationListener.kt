package com.brimeto.android.note.ui

import android.animation.Animator
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView

/** Takes the double-tap like animation out of its layout once it has played (or was cancelled). */
internal class LikedAnimationListener(
    private val layout: ViewGroup,
    private val animationView: LottieAnimationView
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        animationView.removeAllAnimatorListeners()
        layout.removeView(animationView)
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
