/*
 * Supplies ViewModel creation extras, preferring those from the optional extrasProducer and
 * otherwise falling back to the hosting activity's defaults.
 */
package com.brimeto.android.ui.feedback.ui.feedbacksubmit

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import unnamed.CreationExtras

public class ActivityCreationExtrasProducer(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
  public override fun invoke(): CreationExtras {
    // Extras from the caller take precedence over the activity's defaults
    val extras = extrasProducer?.invoke()
    return if (extras != null) {
      extras
    } else {
      // requireActivity throws if the fragment is not attached to an activity at the time this
      // runs.
      fragment.requireActivity().defaultViewModelCreationExtras
    }
  }
}
