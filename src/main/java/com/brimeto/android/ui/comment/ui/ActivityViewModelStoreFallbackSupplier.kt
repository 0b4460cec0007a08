/*
 * Returns the host activity's view-model store on every call; requireActivity throws while the
 * fragment is detached.
 */
package com.brimeto.android.ui.comment.ui

import androidx.lifecycle.ViewModelStore
import androidx.fragment.app.Fragment

class ActivityViewModelStoreFallbackSupplier(
    private val fragment: Fragment
):() -> ViewModelStore
{
    override fun invoke(): ViewModelStore  {
       return fragment.requireActivity().viewModelStore
    }

}
