package unnamed


import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

private val scopeLock = Lock2()

/**
 * 获取与此 ViewModel 关联的 [CoroutineScope]。
 *
 * 如果尚未创建，则创建一个并以键保存到此 ViewModel 中。
 */
fun ViewModel.viewModelScope(): CoroutineScope = synchronized(scopeLock) {
    // The lock makes lookup and creation one step, so concurrent first calls share a single scope.
    // That scope is closed with the ViewModel's other closeables.
    getCloseable<CloseableCoroutineScope>("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY")
        ?: createViewModelScope().also {
            addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", it)
        }
}
