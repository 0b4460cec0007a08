/*
 * Gives the activity's own ViewModelStore, so view models it stores live in the activity's scope.
 */
package com.brimeto.android.ui.category

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplier(val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
