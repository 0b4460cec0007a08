/*
 * Supplies a ViewModel factory as a function that looks up the fragment's activity again on every
 * call.
 */
package com.brimeto.android.ui.comment.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Uses the default [ViewModelProvider.Factory] of [fragment]'s activity. */
internal class ActivityFactoryProducer(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    /**
     * requireActivity throws if the fragment is not attached to an activity when this is invoked.
     */
    override operator fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
