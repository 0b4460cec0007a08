package com.brimeto.android.ui.comment.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * @property fragment Host fragment whose activity scope provides the ViewModelStore.
 */
class ActivityStoreProducer(
    private val fragment: Fragment,
) : () -> ViewModelStore {

    /**
     * requireActivity() throws IllegalStateException if the fragment is not attached, so call this
     * only after attachment.
     */
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
