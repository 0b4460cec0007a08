/*
 * Returns the activity's view-model store when invoked, so the lookup happens at call time, not at
 * construction.
 */
package com.brimeto.android.postnote.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
