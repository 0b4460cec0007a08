/*
 * Supplies ViewModel creation extras, preferring the optional extrasProducer and otherwise asking
 * the owner behind ownerDelegate for its defaults.
 */
package com.brimeto.android.ui.feedback.ui.feedbacksubmit

import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import kotlin.jvm.internal.Lambda
import unnamed.CreationExtras
import unnamed.LazyValue
import androidx.lifecycle.ViewModelStoreOwner

public class OwnerCreationExtrasProducer(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val ownerDelegate: LazyValue<*>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
  public override fun invoke(): CreationExtras {
    val extras = extrasProducer?.invoke()
    if (extras != null) {
      return extras
    }

    // Owners without default factory support get empty extras
    val owner: ViewModelStoreOwner = FragmentViewModelLazyKt.b(ownerDelegate)
    if (owner is HasDefaultViewModelProviderFactory) {
      return (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
    }
    // For example, an owner that is only a ViewModelStoreOwner yields CreationExtras.Empty.
    return CreationExtras.Empty
  }
}
