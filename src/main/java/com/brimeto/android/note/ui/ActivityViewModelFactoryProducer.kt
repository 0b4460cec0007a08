/*
 * Returns the hosting activity's default view-model factory, looked up from the fragment on each
 * call.
 */
package com.brimeto.android.note.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer (private val fragment: Fragment) : ()-> ViewModelProvider.Factory{
    override fun  invoke ()  = fragment. requireActivity (). defaultViewModelProviderFactory
}
