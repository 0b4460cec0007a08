/*
 * Adapts five separate lambdas to Android's TransitionListener: each framework event calls only
 * the lambda given for it and passes the transition through unchanged. createTransitionListener
 * builds it with no-op defaults and hands the lambdas over by position, so the constructor's
 * parameter order matters.
 */
package unnamed

import android.transition.Transition
import android.transition.Transition.TransitionListener

class CallbackTransitionListener(
    private val onEnd: (Transition) -> Unit,
    private val onResume: (Transition) -> Unit,
    private val onPause: (Transition) -> Unit,
    private val onCancel: (Transition) -> Unit,
    private val onStart: (Transition) -> Unit,
) : TransitionListener {
    override fun onTransitionStart(transition: Transition) {
        onStart(transition)
    }

    override fun onTransitionEnd(transition: Transition) {
        onEnd(transition)
    }

    override fun onTransitionCancel(transition: Transition) {
        onCancel(transition)
    }

    override fun onTransitionPause(transition: Transition) {
        onPause(transition)
    }

    override fun onTransitionResume(transition: Transition) {
        onResume(transition)
    }
}
