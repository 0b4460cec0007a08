package com.brimeto.android.ui.comment.ui

import androidx.fragment.app.Fragment
import unnamed.gek

class ActivityViewModelStoreFallbackSupplier(
    private val fragment: Fragment
):() -> gek
{
    override fun invoke(): gek  {
       // Same lookup as ActivityViewModelStoreSupplier. It throws when the fragment has no
       // activity.
       return fragment.requireActivity().viewModelStore
    }

}
