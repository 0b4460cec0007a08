/*
 * Returns the hosting activity's view-model store, looked up from the fragment on each call.
 */
package com.brimeto.android.note.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer (private val fragment: Fragment) : ()-> ViewModelStore{
    override fun  invoke ()  = fragment . requireActivity () . viewModelStore
}
