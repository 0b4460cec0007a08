/*
 * Runs one-shot property animations on views: a half-turn flip of an arrow and a brief scale
 * pulse, each built fresh per call and started at once with the shared 250 ms duration and linear
 * timing.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView

/**
 * 通用动画 helper
 */
object AnimationHelper {

    const val ANIMATION_DURATION = 250

    /**
     * 箭头旋转动画
     */
    fun rotateArrow(arrow: ImageView?, rotate: Boolean) {
        // The start angle is fixed rather than read from the view, so true goes 0→180 and false
        // goes 180→0.
        val startAngle = if (rotate) 0f else 180f
        val endAngle = if (rotate) 180f else 0f
        val animator = ObjectAnimator.ofFloat(arrow, "rotation", startAngle, endAngle)
        animator.duration = ANIMATION_DURATION.toLong()
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    /**
     * 缩放脉冲动画
     */
    fun pulseView(view: View?) {
        // The keyframes return to 1.0, so the view ends at its original size.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.05f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.05f, 1.0f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.duration = ANIMATION_DURATION.toLong()
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.start()
    }
}
