/*
 * Hands out the hosting activity's ViewModelStore, looked up on each call; requireActivity throws
 * if the fragment is detached.
 */
package com.brimeto.ordercomment.writecomment.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
