/*
 * Returns the host activity's default ViewModelProvider.Factory each time it is invoked.
 */
package com.brimeto.android.note.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer2(private val fragment: Fragment):() -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached, so call only while attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
