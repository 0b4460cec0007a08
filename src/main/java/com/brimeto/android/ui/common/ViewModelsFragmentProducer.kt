/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.brimeto.android.ui.common

import androidx.fragment.app.Fragment

class ViewModelsFragmentProducer(private val fragment: Fragment) :
    kotlin.jvm.functions.Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
