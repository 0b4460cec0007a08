/*
 * Returns the host activity's view-model store, so view models fetched through it are shared by
 * the activity and its fragments.
 */
package com.brimeto.ordercomment.commentsuccess.ui

import androidx.lifecycle.ViewModelStore
import androidx.fragment.app.Fragment

class ActivityViewModelStoreProvider(private val thisActivityViewModels: Fragment) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
