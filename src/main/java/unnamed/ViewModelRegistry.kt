/*
 * ViewModel that holds other ViewModels in a mutable map keyed by string.
 */
package unnamed

import androidx.lifecycle.ViewModel

class ViewModelRegistry : ViewModel() {

    val viewModels = mutableMapOf<String, ViewModel>()
}
