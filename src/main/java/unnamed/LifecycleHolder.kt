package unnamed

import androidx.lifecycle.Lifecycle

/**
 * Exposes a Lifecycle so callers can observe its state.
 */
interface LifecycleHolder {

    /** Returns its [Lifecycle].  */
    val lifecycle: Lifecycle

}
