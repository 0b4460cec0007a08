/*
 * Wraps a lambda in a BackPressCallback and registers it on the controller, tied to the owner's
 * lifecycle when an owner is given. Returns the callback so the caller can later change or remove
 * it.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

fun BackCallbackController.addBackCallback(
    owner: LifecycleOwner? = null, enabled: Boolean = true, onBackPressed: BackPressCallback.() -> Unit
): BackPressCallback {
    val callback = object : BackPressCallback(enabled) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }
    owner?.let {
        addCallback(it, callback)
    } ?: addCallback(callback)

    return callback
}
