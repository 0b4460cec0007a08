/*
 * Shared callback that ignores the transition; createTransitionListener's default for onEnd.
 */
package unnamed

import android.transition.Transition

object NoOpEndCallback : (Transition) -> Unit {
    override fun invoke(transition: Transition) {}
}
