package unnamed

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.descendants

/**
 * Tag ids used on each view. An unset or non-Boolean tag reads as not a pooling container.
 */
private val isPoolingContainerTag = R.id.is_pooling_container_tag

private val listenerHolderKey = R.id.pooling_container_listener_holder_tag

/**
 * Whether this [View] is marked as a pooling container that reuses its child [View]s.
 */
var View.isPoolingContainer: Boolean
    get() = getTag(isPoolingContainerTag) as? Boolean ?: false
    set(value) {
        setTag(isPoolingContainerTag, value)
    }

/**
 * Returns `true` if any ancestor of this [View] is a pooling container.
 *
 * @see isPoolingContainer
 */
val View.isWithinPoolingContainer: Boolean
    get() = ancestors.filterIsInstance<View>().any { it.isPoolingContainer }

/**
 * Adds [listener] to this [View]'s pooling container listeners.
 */
@SuppressLint("ExecutorRegistration")
fun View.addPoolingContainerListener(listener: Callback3) {
    getPoolingContainerListenerHolder().addListener(listener)
}

/**
 * Removes [listener] from this [View]'s pooling container listeners.
 */
@SuppressLint("ExecutorRegistration")
fun View.removePoolingContainerListener(listener: Callback3) {
    getPoolingContainerListenerHolder().removeListener(listener)
}

private fun View.getPoolingContainerListenerHolder(): ListenerList {
    // Created on first use and kept in the view's tag, so later adds, removes and notifications
    // share one list.
    return (getTag(listenerHolderKey) as ListenerList?) ?: ListenerList().also {
        setTag(listenerHolderKey, it)
    }
}

internal fun View.clearChildListeners() {
    // allViews includes the receiver, so its own listeners are notified along with every
    // descendant's.
    allViews.forEach { it.getPoolingContainerListenerHolder().notifyListeners() }
}

internal fun ViewGroup.clearDescendantListeners() {
    // Unlike clearChildListeners, this skips the receiver's own listeners.
    descendants.forEach { it.getPoolingContainerListenerHolder().notifyListeners() }
}
