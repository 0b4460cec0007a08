/*
 * Returns the host activity's ViewModelStore, sharing its view models across the activity; throws
 * if the fragment is not attached.
 */
package com.brimeto.android.ui.category

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.ViewModelStore

class SearchResultFragmentStoreSupplier(private val fragment: Fragment) :
    Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
