/*
 * Keeps view models in one process-wide ViewModelStore that no activity or fragment owns, so a
 * DownloadViewModel outlives screens. The provider is built lazily on first lookup with the
 * application's AndroidViewModelFactory, and repeat lookups of a class return the stored instance.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.brimeto.android.viewmodel.DownloadViewModel

object DownloadViewModelProvider {
    private val viewModelStore = ViewModelStore()
    
    private class StoreOwner: ViewModelStoreOwner {
        override val viewModelStore: ViewModelStore
            get() = DownloadViewModelProvider.viewModelStore
    }

    private val factory: ViewModelProvider by lazy {
        createFactory()
    }

    private fun createFactory(): ViewModelProvider {
        return ViewModelProvider(StoreOwner(), ViewModelProvider.AndroidViewModelFactory.getInstance(AppContext.getApplication()))
    }

    fun <T : ViewModel>getViewModel(vmCls: Class<T>): T = factory.get(vmCls)

    /**
     * Empties the shared store; the lazy provider still points at it, so the next lookup creates a
     * fresh instance.
     */
    fun clear() {
        viewModelStore.clear()
    }

    fun getDownloadViewModel(): DownloadViewModel {
        return getViewModel(DownloadViewModel::class.java)
    }
}
