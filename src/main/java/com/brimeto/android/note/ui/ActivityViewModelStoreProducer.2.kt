package com.brimeto.android.note.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import unnamed.gek

/**
 * Shares view models with the host activity and throws if the fragment is detached.
 */
class ActivityViewModelStoreProducer(private val fragment:Fragment) : Function0<gek> {
    override fun invoke(): gek {
        return fragment.requireActivity().viewModelStore
    }
}
