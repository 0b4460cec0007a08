/*
 * Returns the host activity's default view-model factory on each call, so a fragment can build
 * activity-scoped view models.
 */
package com.brimeto.android.ui.comment.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactorySupplier(
    private val fragment: Fragment
    ): () -> ViewModelProvider.Factory
{
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
