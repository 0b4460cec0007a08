/*
 * Supplies the activity's ViewModelStore each time it is invoked, for use as a lazy store
 * producer.
 */
package com.fd.mod.trade

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * 代理Activity的getViewModelStore方法
 */
class ViewModelStoreGetter(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
