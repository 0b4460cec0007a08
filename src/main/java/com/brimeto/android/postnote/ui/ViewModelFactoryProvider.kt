/*
 * Returns the activity's default view-model factory each time it is invoked, rather than once at
 * construction.
 */
package com.brimeto.android.postnote.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
