/*
 * Returns the host activity's view-model store, letting fragments of that activity share view
 * models kept there.
 */
package com.brimeto.android.note.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class SharedActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    return fragment.requireActivity().viewModelStore
  }


}
