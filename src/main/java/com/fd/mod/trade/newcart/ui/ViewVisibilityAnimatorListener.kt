/*
 * Sets the mask view's visibility around an animation, depending on its direction.
 */
package com.fd.mod.trade.newcart.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class ViewVisibilityAnimatorListener(private val visible: Boolean,
                                              private val fragment: CartFragment
) : AnimatorListenerAdapter() {
    public override fun onAnimationEnd(animation: Animator) {
        // Showing waits for the end, so the mask appears only after the animation; hiding happens
        // at the start, before the animation runs.
        if (visible) fragment.binding.maskView.setVisibility(View.VISIBLE)
    }

    public override fun onAnimationStart(animation: Animator) {
        if (!visible) fragment.binding.maskView.setVisibility(View.GONE)
    }
}
