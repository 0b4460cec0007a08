package com.fd.mod.trade

import androidx.activity.ComponentActivity
import unnamed.ViewModelStore

/**
 * Reads the activity's view model store on each invoke, without caching.
 */
class ViewModelStoreGetter(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
