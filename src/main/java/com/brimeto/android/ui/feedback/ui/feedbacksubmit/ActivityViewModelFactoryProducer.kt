/*
 * Returns the hosting activity's default ViewModelProvider.Factory, read anew on each invocation,
 * so calling it before the fragment is attached throws.
 */
package com.brimeto.android.ui.feedback.ui.feedbacksubmit

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

public class ActivityViewModelFactoryProducer(private val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
  public override fun invoke(): ViewModelProvider.Factory {
    return fragment.requireActivity().defaultViewModelProviderFactory
  }
}
