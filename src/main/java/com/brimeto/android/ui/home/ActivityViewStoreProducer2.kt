/*
 * Gives the activity's ViewModelStore, so the resulting ViewModels are scoped to the activity
 * rather than the fragment.
 */
package com.brimeto.android.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewStoreProducer2(val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
