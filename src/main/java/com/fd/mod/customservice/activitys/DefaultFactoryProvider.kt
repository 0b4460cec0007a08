/*
 * Wraps an activity as a function that returns its default ViewModel factory on each invoke.
 */
package com.fd.mod.customservice.activitys

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
