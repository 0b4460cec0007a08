package unnamed

import androidx.lifecycle.Lifecycle

/**
 * The listener of an [ApiCallback] request, tied to the lifecycle of the screen that made it:
 * the request's outcome ([onSuccess] or [onFailure], then [onFinish]) reaches it on the main
 * thread while [isActive].
 */
abstract class LifecycleTaskCallback<T>(val lifecycle: Lifecycle) {

    /** False once the screen is destroyed. */
    val isActive: Boolean
        get() = lifecycle.currentState != Lifecycle.State.DESTROYED

    abstract fun onSuccess(data: T)

    abstract fun onFailure(code: Int, error: Any?)

    open fun onFinish() {}
}
