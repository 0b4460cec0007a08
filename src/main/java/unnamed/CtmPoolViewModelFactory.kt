package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CtmPoolViewModelFactory(
    val exposuredCtmPool: Set<String>,
    val ctmPool: Set<String>,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored; every request gets a CtmReporter cast to T.
        return CtmReporter(exposuredCtmPool, ctmPool) as T
    }
}
