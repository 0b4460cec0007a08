/*
 * Returns the hosting activity's ViewModelStore, so view models found there are scoped to the
 * activity.
 */
package com.brimeto.android.ui.addon

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider (private val activityViewModels: Fragment):
() -> ViewModelStore{
    override fun invoke(): ViewModelStore {
        return activityViewModels.requireActivity().viewModelStore
    }
}
