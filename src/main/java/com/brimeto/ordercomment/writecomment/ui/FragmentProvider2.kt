/*
 * Returns the same Fragment it was constructed with on every call.
 */
package com.brimeto.ordercomment.writecomment.ui

import androidx.fragment.app.Fragment

class FragmentProvider2(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
