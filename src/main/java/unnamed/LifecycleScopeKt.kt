/*
 * Exposes a LifecycleHolder's lifecycle coroutine scope as an extension property.
 */
package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope

val LifecycleHolder.lifecycleScope: LifecycleCoroutineScope
    get() = lifecycle.coroutineScope
