package com.brimeto.android.ui.comment.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Returns the [ViewModelStore] of the owning [Fragment]'s activity. */
internal class ActivityStoreProducer(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    /**
     * The activity's store lets ViewModels outlive this fragment and be shared by sibling
     * fragments.
     */
    override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
