package com.brimeto.android.ui.comment.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * @property fragment Host fragment whose activity scope provides the view model factory.
 */
class ActivityFactoryProducer(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    /**
     * This throws if the fragment is detached, because the factory comes from the activity rather
     * than the fragment.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
