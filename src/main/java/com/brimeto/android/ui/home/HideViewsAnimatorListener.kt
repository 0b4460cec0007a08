package com.brimeto.android.ui.home

import android.animation.Animator
import android.view.View

/**
 * 动画结束后隐藏底部视图 (the seller tip and its arrow, once the tip has shrunk)
 */
class HideViewsAnimatorListener(private val fragment: ItemDetailFragment2) :
    Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        // GONE removes both views from layout, not just from sight; the other callbacks do
        // nothing.
        fragment.binding.tvSellerTip.visibility = View.GONE
        fragment.binding.questionAlertIndicator.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
