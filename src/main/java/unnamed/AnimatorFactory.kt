/*
 * Declares how to build an Animator for a given View.
 */
package unnamed

import android.animation.Animator
import android.view.View

interface AnimatorFactory {
  fun createAnimator(view: View): Animator
}
