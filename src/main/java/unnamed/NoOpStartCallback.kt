/*
 * Shared callback that ignores the transition; createTransitionListener's default for onStart.
 */
package unnamed

import android.transition.Transition

object NoOpStartCallback : (Transition) -> Unit {
    override operator fun invoke(transition: Transition) {}
}
