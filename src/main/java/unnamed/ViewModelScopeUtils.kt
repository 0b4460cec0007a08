package unnamed


import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * 获取与此 ViewModel 关联的 [CoroutineScope]。
 *
 * 如果尚未创建，则创建一个并以键保存到此 ViewModel 中。
 */
fun ViewModel.viewModelScope(): CoroutineScope =
    // lifecycle's viewModelScope keeps the scope under the ViewModel's JOB_KEY closeable and closes it with the
    // ViewModel's other closeables; concurrent first calls share a single scope.
    viewModelScope

/** The forms Java-style callers use: each is the ViewModel's own scope. */
object ViewModelScopeUtils {
    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun getScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
