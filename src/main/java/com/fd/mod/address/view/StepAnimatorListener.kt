/*
 * Returns a step label to the inactive gray shape and light gray text when an animation ends,
 * taking the colour from the guide view's context. The other callbacks do nothing.
 */
package com.fd.mod.address.view

import android.animation.Animator
import android.widget.TextView

import com.fd.mod.address.R

class StepAnimatorListener(
    private val textView: TextView,
    private val guideStep: AddressGuideStepView
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * This also runs after a cancel, since Android calls onAnimationEnd after onAnimationCancel.
     */
    override fun onAnimationEnd(animation: Animator) {
        textView.setBackgroundResource(R.drawable.address_shape_guide_step_tv)
        textView.setTextColor(guideStep.context.resources.getColor(R.color.f_gray_light))
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
