/*
 * Gives CreationExtras for building ViewModels, using the producer's result when it is available.
 */
package com.brimeto.ordercomment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.activity.ComponentActivity


public class ActivityExtrasSupplier(val extrasProducer: (() -> CreationExtras?)?, val activity: ComponentActivity) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.run {
            this()?.let {
                // This non-local return skips the fallback. A missing producer or a null result
                // uses the activity's defaults instead.
                return it
            }
        } ?: activity.defaultViewModelCreationExtras
    }
}
