package com.brimeto.android.ui.home

import android.animation.Animator
import android.view.View

/**
 * 动画结束后隐藏底部视图
 */
class HideViewsAnimatorListener(private val fragment: ItemDetailFragment2) :
    Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator?) {
        // GONE removes both views from layout, not just from sight; the other callbacks do
        // nothing.
        fragment.binding.bottomOverlay.visibility = View.GONE
        fragment.binding.bottomBar.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animator?) {}
    override fun onAnimationCancel(animation: Animator?) {}
    override fun onAnimationRepeat(animation: Animator?) {}
}
