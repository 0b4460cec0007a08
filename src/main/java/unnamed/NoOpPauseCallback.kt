/*
 * Shared callback that ignores the transition; createTransitionListener's default for onPause.
 */
package unnamed

import android.transition.Transition

object NoOpPauseCallback : (Transition) -> Unit {
    override operator fun invoke(transition: Transition) {}
}
