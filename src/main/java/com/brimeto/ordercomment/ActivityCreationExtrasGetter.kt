/*
 * Supplies CreationExtras for ViewModel creation and tries the given producer first.
 */
package com.brimeto.ordercomment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.activity.ComponentActivity


public class ActivityCreationExtrasGetter(val extrasProducer: (() -> CreationExtras?)?, val activity: ComponentActivity) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.run {
            this()?.let {
                // A null producer or a null result falls through to the activity's default extras.
                return it
            }
        } ?: activity.defaultViewModelCreationExtras
    }
}
