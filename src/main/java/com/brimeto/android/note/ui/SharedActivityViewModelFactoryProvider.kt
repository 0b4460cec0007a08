/*
 * Returns the default view-model factory of the fragment's host activity, looked up again on every
 * call.
 */
package com.brimeto.android.note.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class SharedActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    return fragment.requireActivity().defaultViewModelProviderFactory
  }


}
