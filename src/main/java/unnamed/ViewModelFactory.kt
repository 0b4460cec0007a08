package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** A factory whose view model is the one [creator] builds (callers write `ViewModelFactory { SomeViewModel(args) }`). */
class ViewModelFactory(private val creator: () -> ViewModel) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return creator() as T
    }
}
