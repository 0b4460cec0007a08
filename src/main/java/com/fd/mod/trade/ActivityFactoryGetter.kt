/*
 * Supplies the activity's default ViewModel factory each time it is invoked, so callers can pass
 * it as a lazy factory producer.
 */
package com.fd.mod.trade

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 代理Activity的getDefaultViewModelProviderFactory方法
 */
class ActivityFactoryGetter(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
