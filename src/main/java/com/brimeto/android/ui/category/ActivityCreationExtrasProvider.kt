/*
 * Supplies CreationExtras for building a view model: the caller's producer result when one is
 * given, otherwise the activity's default extras.
 */
package com.brimeto.android.ui.category

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    val extrasProducer: (() -> CreationExtras)?,
    val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
