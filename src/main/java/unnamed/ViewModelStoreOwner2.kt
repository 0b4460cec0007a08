package unnamed

import androidx.lifecycle.ViewModelStoreOwner

/** The owner of a ViewModelStore under the name that the view-model helpers use. */
typealias ViewModelStoreOwner2 = ViewModelStoreOwner
