/*
 * Wraps an existing coroutine scope in a CoroutineScopeHolder, or builds a new one from a
 * SupervisorJob and the main dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import kotlin.coroutines.EmptyCoroutineContext

const val JOB_KEY = "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY"

fun CoroutineScope.asViewModelScope(): CoroutineScopeHolder = CoroutineScopeHolder(this)

fun createViewModelScope(): CoroutineScopeHolder {
    // Falls back to EmptyCoroutineContext when Dispatchers.Main cannot be obtained.
    val dispatcher =
        try {
            Dispatchers.Main.immediate
        } catch (e: NotImplementedError) {
            EmptyCoroutineContext
        } catch (e: IllegalStateException) {
            EmptyCoroutineContext
        }

    // The SupervisorJob keeps one failing child from cancelling its siblings.
    return CoroutineScopeHolder(dispatcher + SupervisorJob())
}
