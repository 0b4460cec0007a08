/*
 * Wraps a StateLiveData so each value reaches an observer once: observe resets it to null before
 * running the block and skips nulls. launchJob keeps one coroutine in the view model's scope,
 * cancelling the previous one.
 */
package unnamed

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class LiveDataBinder<T>(viewModel: BaseViewModel, liveData: StateLiveData<T>) {

    val vm = viewModel
    val liveData = liveData
    val asLiveData : LiveData<T> get() = liveData
    private var job: Job? = null

    fun launchJob(block: suspend CoroutineScope.() -> Unit) {
        job?.cancel()
        job = vm.scope.launch(block = block)
    }

    fun observe(owner: LifecycleHolder, block: (T) -> Unit) {
        asLiveData.observe(owner) {
            if (it == null) {
                return@observe
            }
            // consume the value once before handing it on
            clearValue()
            block(it)
        }
    }

    fun clearValue() {
        liveData.value = null
    }
}
