package com.fd.mod.customservice.chat.tencent.view

import androidx.fragment.app.Fragment

import unnamed.ViewModelStore

/**
 * Supplies the [ViewModelStore] of the activity that hosts the [Fragment].
 */
internal class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    () -> ViewModelStore {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached.
     */
    override fun invoke() = fragment.requireActivity().viewModelStore
}
