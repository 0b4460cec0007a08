/*
 * Slides a view in from the left over 400 ms, moving translationX from minus the root view's width
 * to 0 and slowing toward the end.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideInAnimation : AnimatorProvider {
    override fun createAnimators(view: View): Array<Animator> {
        val rootView = view.rootView
        val rootWidth = rootView.width
        return arrayOf(
            ObjectAnimator.ofFloat(view, "translationX", -rootWidth.toFloat(), 0f).apply {
                duration = 400
                interpolator = DecelerateInterpolator(1.8f)
            }
        )
    }
}
