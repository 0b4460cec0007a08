/*
 * Gives the default factory of the fragment's host activity rather than the fragment's own;
 * calling it while detached makes requireActivity throw.
 */
package com.brimeto.android.ui.category

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class SearchHistoryFragmentFactorySupplier2(private val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
