/*
 * Extension helpers that attach listeners to a Transition. Each single-event helper builds an
 * anonymous listener that forwards one event to the callback and leaves the other four empty.
 * createTransitionListener covers all five events through CallbackTransitionListener, with no-op
 * defaults. Every helper calls addListener before returning, so the callback is live at once, and
 * the returned object is what a caller passes to removeListener to stop further calls.
 */
package unnamed

import android.transition.Transition
import android.transition.Transition.TransitionListener

/**
 * The callback runs on every end of this transition, not just the first, for as long as the
 * listener stays added.
 */
fun Transition.onEndListener(callback: (Transition) -> Unit): TransitionListener {
    val transitionListener: TransitionListener = object : TransitionListener {
        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionEnd(transition: Transition) {
            callback(transition)
        }

        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) {}
        override fun onTransitionStart(transition: Transition) {}
    }
    addListener(transitionListener)
    return transitionListener
}

fun Transition.onPauseListener(callback: (Transition) -> Unit): TransitionListener {
    val transitionListener: TransitionListener = object : TransitionListener {
        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionEnd(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {
            callback(transition)
        }

        override fun onTransitionResume(transition: Transition) {}
        override fun onTransitionStart(transition: Transition) {}
    }
    addListener(transitionListener)
    return transitionListener
}

fun Transition.onResumeListener(callback: (Transition) -> Unit): TransitionListener {
    val transitionListener: TransitionListener = object : TransitionListener {
        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionEnd(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) {
            callback(transition)
        }

        override fun onTransitionStart(transition: Transition) {}
    }
    addListener(transitionListener)
    return transitionListener
}

fun Transition.onCancelListener(callback: (Transition) -> Unit): TransitionListener {
    val transitionListener: TransitionListener = object : TransitionListener {
        override fun onTransitionCancel(transition: Transition) {
            callback(transition)
        }

        override fun onTransitionEnd(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) {}
        override fun onTransitionStart(transition: Transition) {}
    }
    addListener(transitionListener)
    return transitionListener
}

fun Transition.onStartListener(callback: (Transition) -> Unit): TransitionListener {
    val transitionListener: TransitionListener = object : TransitionListener {
        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionEnd(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionResume(transition: Transition) {}
        override fun onTransitionStart(transition: Transition) {
            callback(transition)
        }
    }
    addListener(transitionListener)
    return transitionListener
}

/**
 * Callers can pass any subset of callbacks by name; omitted ones fall back to the shared NoOp
 * objects, so the listener has a callback for all five events.
 */
fun Transition.createTransitionListener(
    onEnd: (Transition) -> Unit = NoOpEndCallback,
    onStart: (Transition) -> Unit = NoOpStartCallback,
    onCancel: (Transition) -> Unit = NoOpCancelCallback,
    onResume: (Transition) -> Unit = NoOpResumeCallback,
    onPause: (Transition) -> Unit = NoOpPauseCallback,
): TransitionListener {
    // Arguments are given by position in the constructor's order (end, resume, pause, cancel,
    // start), which differs from this function's order; swapping entries here would send events to
    // the wrong lambdas.
    val transitionListener = CallbackTransitionListener(
        onEnd, onResume, onPause, onCancel, onStart,
    )
    addListener(transitionListener)
    return transitionListener
}
