/*
 * Returns the host activity's view-model store each call, so view models share the activity scope;
 * throws when detached.
 */
package com.brimeto.android.ui.comment.ui

import androidx.lifecycle.ViewModelStore
import androidx.fragment.app.Fragment

class ActivityViewModelStoreSupplier(private val fragment: Fragment):() -> ViewModelStore
{
    override fun invoke(): ViewModelStore  {
       return fragment.requireActivity().viewModelStore
    }

}
