/*
 * Produces the factory for activity-scoped view models by reading the host activity's default
 * factory on each call.
 */
package com.brimeto.android.ui.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelsFactoryProducer constructor(private val fragment: Fragment) :
    kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {


    override fun invoke(): ViewModelProvider.Factory {
        // This throws if the fragment has no activity yet.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
