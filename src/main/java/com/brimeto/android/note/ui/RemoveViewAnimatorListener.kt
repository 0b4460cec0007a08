/*
 * Detaches the Lottie view from its ConstraintLayout when the animation ends; the other three
 * callbacks do nothing.
 */
package com.brimeto.android.note.ui

import android.animation.Animator
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView

internal class RemoveViewAnimatorListener(private val layout: ConstraintLayout, private val lottieView: LottieAnimationView) : Animator.AnimatorListener {
    /**
     * Android also calls onAnimationEnd after a cancel, so a cancelled animation removes the view
     * as well.
     */
    override fun onAnimationEnd(animation: Animator) {
        layout.removeView(lottieView)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
