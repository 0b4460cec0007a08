/*
 * Supplies ViewModel creation extras when invoked. It uses the supplied producer when one is
 * given, and otherwise the activity's default extras.
 */
package com.fd.mod.trade

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 如果外面没有传入委托[producer]，则使用Activity的[ComponentActivity.getDefaultViewModelCreationExtras]方法
 */
class CreationExtrasGetter(
    private val producer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return producer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
