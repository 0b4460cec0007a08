package com.brimeto.ordercomment

import androidx.activity.ComponentActivity

import unnamed.gek

public class ActivityViewModelStoreGetter(val activity: ComponentActivity) : () -> gek {
    /**
     * Looked up on each call rather than captured at construction.
     */
    override fun invoke(): gek {
        return activity.viewModelStore
    }
}
