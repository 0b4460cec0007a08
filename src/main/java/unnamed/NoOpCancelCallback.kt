/*
 * Shared callback that ignores the transition; createTransitionListener's default for onCancel.
 */
package unnamed

import android.transition.Transition

object NoOpCancelCallback : (Transition) -> Unit {
    override operator fun invoke(transition: Transition) {}
}
