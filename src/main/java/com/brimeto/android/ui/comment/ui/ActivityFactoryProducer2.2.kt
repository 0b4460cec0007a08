package com.brimeto.android.ui.comment.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Provides a [ViewModelProvider.Factory] for activity-scoped ViewModels.
 *
 * @property fragment Host fragment whose activity scope provides the view model factory.
 */
class ActivityFactoryProducer2(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    /**
     * Calling this before the fragment is attached throws IllegalStateException from
     * requireActivity().
     */
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
