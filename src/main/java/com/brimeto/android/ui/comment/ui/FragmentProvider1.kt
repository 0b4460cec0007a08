/*
 * Returns the fragment it was built with on every call.
 */
package com.brimeto.android.ui.comment.ui

import androidx.fragment.app.Fragment

class FragmentProvider1(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
