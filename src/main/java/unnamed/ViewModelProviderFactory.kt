package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** A ViewModelProvider.Factory whose view model the block creates (a page's view model with arguments). */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun <VM : ViewModel> ViewModelProviderFactory(create: () -> VM): ViewModelProvider.Factory =
    object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
    }
