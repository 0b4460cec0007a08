/*
 * Shared callback that ignores the transition; createTransitionListener's default for onResume.
 */
package unnamed

import android.transition.Transition

object NoOpResumeCallback : (Transition) -> Unit {
    override operator fun invoke(transition: Transition) {}
}
