/*
 * Returns the hosting activity's default ViewModelProvider.Factory; requireActivity throws if the
 * fragment has no activity when invoked.
 */
package com.brimeto.android.ui.addon

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val activityViewModels: Fragment) :
 () -> ViewModelProvider.Factory{

    override fun invoke(): ViewModelProvider.Factory {
        return activityViewModels.requireActivity().defaultViewModelProviderFactory
    }

}
