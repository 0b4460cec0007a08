/*
 * Returns the wrapped fragment, which fits the owner producer that CartFragmentViewModelsDefault2
 * takes.
 */
package com.fd.mod.trade.newcart.ui

import androidx.fragment.app.Fragment

internal class CartFragmentViewModelsDefault1(private val fragment: Fragment) :
    Function0<Fragment> {
    public override fun invoke(): Fragment {
        return fragment
    }
}
