package com.brimeto.android.ui.comment.ui

import androidx.fragment.app.Fragment
import unnamed.gek

class ActivityViewModelStoreSupplier(private val fragment: Fragment):() -> gek
{
    override fun invoke(): gek  {
       // requireActivity throws IllegalStateException when the fragment is not attached at call
       // time.
       return fragment.requireActivity().viewModelStore
    }

}
