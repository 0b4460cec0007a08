/*
 * Returns the hosting activity's ViewModelStore, so ViewModels taken through it are scoped to the
 * activity rather than to this fragment.
 */
package com.brimeto.android.ui.feedback.ui.feedbacksubmit

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import unnamed.ViewModelStore

public class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
  public override fun invoke(): ViewModelStore {
    return fragment.requireActivity().viewModelStore
  }
}
