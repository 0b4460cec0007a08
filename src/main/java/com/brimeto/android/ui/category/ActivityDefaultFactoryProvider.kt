/*
 * Hands out the activity's default ViewModelProvider.Factory, read from the activity on each call
 * rather than captured at construction.
 */
package com.brimeto.android.ui.category

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactoryProvider(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
