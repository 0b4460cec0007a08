package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * Exposes a Lifecycle so callers can observe its state: androidx's LifecycleOwner (activities, fragments and
 * their view owners are handed in as one).
 */
typealias LifecycleHolder = LifecycleOwner
