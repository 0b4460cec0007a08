package com.brimeto.ordercomment

import androidx.activity.ComponentActivity

import unnamed.gek

public class ActivityStoreSupplier(val activity: ComponentActivity) : () -> gek {
    /**
     * Reads the activity's store on every call instead of caching it.
     */
    override fun invoke(): gek {
        return activity.viewModelStore
    }
}
