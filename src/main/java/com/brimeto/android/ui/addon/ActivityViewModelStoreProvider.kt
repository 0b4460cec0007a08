package com.brimeto.android.ui.addon

import androidx.fragment.app.Fragment
import unnamed.gek

/**
 * Uses the host activity's store; requireActivity throws when the fragment is unattached.
 */
class ActivityViewModelStoreProvider (private val activityViewModels: Fragment):
() -> gek{
    override fun invoke(): gek {
        return activityViewModels.requireActivity().viewModelStore
    }
}
