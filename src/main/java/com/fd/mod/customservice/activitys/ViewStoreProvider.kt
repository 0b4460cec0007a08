/*
 * Wraps an activity as a function that returns its ViewModelStore each time it is invoked.
 */
package com.fd.mod.customservice.activitys

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
