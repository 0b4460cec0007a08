/*
 * Hands out the activity's ViewModelStore, reading the property each time it is invoked.
 */
package com.brimeto.ordercomment

import androidx.lifecycle.ViewModelStore
import androidx.activity.ComponentActivity


public class ActivityStoreSupplier(val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
