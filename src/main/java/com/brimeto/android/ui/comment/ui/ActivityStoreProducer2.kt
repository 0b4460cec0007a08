package com.brimeto.android.ui.comment.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Provides a [ViewModelStore] for activity-scoped ViewModels.
 *
 * @property fragment Host fragment whose activity scope provides the ViewModelStore.
 */
class ActivityStoreProducer2(
    private val fragment: Fragment,
) : () -> ViewModelStore {

    /**
     * Resolved on each call and never cached, so a detached fragment throws IllegalStateException
     * here.
     */
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
