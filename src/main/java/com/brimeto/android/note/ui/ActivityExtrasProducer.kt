package com.brimeto.android.note.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import unnamed.jc4

class ActivityExtrasProducer(private val extrasProducer:Function0<jc4?>?, private val fragment: Fragment) :
    Function0<jc4> {
    override fun invoke(): jc4 {
        // A supplied producer wins, and a null producer or null result falls back to activity
        // defaults.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
