/*
 * Returns the activity's ViewModelStore, read each time it is invoked.
 */
package com.fd.mod.refund.fill

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ComponentActivityStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
