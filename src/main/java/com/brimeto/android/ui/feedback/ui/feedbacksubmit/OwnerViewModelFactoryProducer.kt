/*
 * Picks the ViewModelProvider.Factory for the owner behind ownerDelegate, falling back to the
 * fragment's own default factory.
 */
package com.brimeto.android.ui.feedback.ui.feedbacksubmit

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda
import unnamed.LazyValue
import androidx.lifecycle.ViewModelStoreOwner

public class OwnerViewModelFactoryProducer(
  private val fragment: Fragment,
  private val ownerDelegate: LazyValue<*>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
  public override fun invoke(): ViewModelProvider.Factory {
    val owner: ViewModelStoreOwner = FragmentViewModelLazyKt.b(ownerDelegate)
    // The owner's factory is used only if the owner implements HasDefaultViewModelProviderFactory
    // and returns a non-null factory.
    if (owner is HasDefaultViewModelProviderFactory) {
      val defaultViewModelProviderFactory: ViewModelProvider.Factory? =
          (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
      if (defaultViewModelProviderFactory != null) return defaultViewModelProviderFactory
    }
    // Reached when the owner lacks default factory support or gave null, for example a bare
    // ViewModelStoreOwner.
    return fragment.defaultViewModelProviderFactory
  }
}
