package com.brimeto.ordercomment

import androidx.activity.ComponentActivity

import unnamed.jc4

public class ActivityCreationExtrasGetter(val extrasProducer: (() -> jc4?)?, val activity: ComponentActivity) : () -> jc4 {

    override fun invoke(): jc4 {
        // A non-null produced value wins; otherwise the activity's default extras are used.
        return extrasProducer?.run {
            this()?.let {
                return it
            }
        } ?: activity.defaultViewModelCreationExtras
    }
}
