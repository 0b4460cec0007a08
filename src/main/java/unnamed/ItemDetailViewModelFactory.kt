package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel
import com.brimeto.android.viewmodel.ItemDetailViewModel2

class ItemDetailViewModelFactory(private val viewModel: ItemDetailActivityViewModel) : ViewModelProvider.Factory {
    /**
     * Supports only ItemDetailViewModel2, built around the shared activity view model; every other
     * class throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when (modelClass) {
            ItemDetailViewModel2::class.java -> {
                @Suppress("UNCHECKED_CAST")
                return ItemDetailViewModel2(viewModel) as T
            }
        }
        throw IllegalArgumentException()
    }

}
