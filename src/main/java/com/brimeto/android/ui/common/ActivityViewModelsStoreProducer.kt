/*
 * Returns the host activity's ViewModelStore, so view models from it live as long as the activity.
 */
package com.brimeto.android.ui.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelsStoreProducer constructor(private val fragment: Fragment) :
    kotlin.jvm.functions.Function0<ViewModelStore> {


    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
