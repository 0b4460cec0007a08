/*
 * Always returns the same fragment it was constructed with, as a no-argument function.
 */
package com.brimeto.android.ui.feedback.ui.feedbacksubmit

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

public class FragmentProducer(private val fragment: Fragment) :
    Lambda<Fragment>(0), Function0<Fragment> {
  public override fun invoke(): Fragment {
    return fragment
  }
}
