package com.brimeto.ordercomment.commentsuccess.ui

import androidx.fragment.app.Fragment
import unnamed.gek

class ActivityViewModelStoreProvider(private val thisActivityViewModels: Fragment) : Function0<gek> {

    /**
     * Throws IllegalStateException if the fragment is not attached to an activity.
     */
    override fun invoke(): gek {
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
