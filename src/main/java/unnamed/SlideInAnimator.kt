/*
 * Builds a decelerating translationX animator that slides a view from the root view's width back
 * to 0.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * 从右侧滑入的动画
 * 起始位置在屏幕右侧外，结束位置在正常位置
 */
class SlideInAnimator @JvmOverloads constructor(
    val duration: Long = 400L
) : AnimatorFactory {
    val interpolator = DecelerateInterpolator(1.8f)
    
    override fun createAnimator(view: View): Animator {
        return ObjectAnimator.ofFloat(
            view, 
            "translationX", 
            view.rootView.width.toFloat(), // 从右侧屏幕外开始
            0f // 结束在正常位置
        ).apply {
            setDuration(this@SlideInAnimator.duration)
            setInterpolator(this@SlideInAnimator.interpolator)
        }
    }
}
