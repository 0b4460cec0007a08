/*
 * ViewModel factory that returns a new CtmReporter built from the two given string sets for every
 * requested class.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CtmPoolViewModelFactory(
    val exposuredCtmPool: MutableSet<String>,
    val ctmPool: MutableSet<String>,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CtmReporter(exposuredCtmPool, ctmPool) as T
    }
}
