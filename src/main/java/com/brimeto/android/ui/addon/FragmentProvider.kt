/*
 * Returns the same fragment it was built with, on every call.
 */
package com.brimeto.android.ui.addon

import androidx.fragment.app.Fragment

class FragmentProvider(private val viewModels: Fragment) : () -> Fragment  {
    override fun invoke(): Fragment {
        return viewModels
    }
}
