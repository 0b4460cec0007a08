/*
 * Returns the activity's default ViewModelProvider.Factory, read from the activity each time it is
 * invoked.
 */
package com.brimeto.ordercomment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class ActivityViewModelFactoryGetter(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
