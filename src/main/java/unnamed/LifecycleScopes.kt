package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The coroutine scope of a screen's lifecycle (androidx lifecycleScope): work launched in it is
 * cancelled when the screen is destroyed.
 */
object LifecycleScopes {

    @JvmStatic
    fun of(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}

/** Launches [block] at once in this lifecycle scope. */
fun LifecycleCoroutineScope.launchTask(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)

/** Launches [block] once the lifecycle is resumed (the screen is active), suspending it while paused. */
@Suppress("DEPRECATION")
fun LifecycleCoroutineScope.launchWhenActive(block: suspend CoroutineScope.() -> Unit): Job = launchWhenResumed(block)
