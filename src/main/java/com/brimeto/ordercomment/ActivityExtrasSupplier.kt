package com.brimeto.ordercomment

import androidx.activity.ComponentActivity

import unnamed.jc4

public class ActivityExtrasSupplier(val extrasProducer: (() -> jc4?)?, val activity: ComponentActivity) : () -> jc4 {

    override fun invoke(): jc4 {
        // A missing producer or a null result falls back to the activity's default extras.
        return extrasProducer?.run {
            this()?.let {
                return it
            }
        } ?: activity.defaultViewModelCreationExtras
    }
}
