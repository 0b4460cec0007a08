/*
 * Removes the helper's tip from the root once its fade-out ends and nulls the helper's reference,
 * so the next show inflates a new one.
 */
package com.fd.mod.account.view

import android.animation.Animator
import android.widget.FrameLayout

internal class TipAnimatorEndListener(
    private val root: FrameLayout,
    private val helper: RefundReceivedTipHelper
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        root.removeView(helper.tipView)
        helper.tipView = null
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
