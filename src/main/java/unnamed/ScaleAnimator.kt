/*
 * Creates an animator that grows a view from startScale to full size on both axes, over duration
 * milliseconds with a decelerating curve. The X and Y scale animators play together in one
 * AnimatorSet, whose duration and interpolator apply to both.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class ScaleAnimator @JvmOverloads constructor(
    private val duration: Long = 300,
    private val startScale: Float = DEFAULT_SCALE
) : AnimatorFactory {

    private val interpolator = DecelerateInterpolator()

    override fun createAnimator(view: View): Animator {
        val scaleUpX = ObjectAnimator.ofFloat(view, "scaleX", startScale, 1f)
        val scaleUpY = ObjectAnimator.ofFloat(view, "scaleY", startScale, 1f)

        val scaleUp = AnimatorSet()
        scaleUp.duration = duration
        scaleUp.interpolator = interpolator
        scaleUp.play(scaleUpX).with(scaleUpY)
        return scaleUp
    }

    companion object {
        const val DEFAULT_SCALE = 0.5f
    }
}
