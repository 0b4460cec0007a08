/*
 * Returns the ViewModelStore of the ViewModelStoreOwner that FragmentViewModelLazyKt.b returns for
 * ownerDelegate, evaluated on each invocation.
 */
package com.brimeto.android.ui.feedback.ui.feedbacksubmit

import androidx.fragment.app.FragmentViewModelLazyKt
import kotlin.jvm.internal.Lambda
import unnamed.LazyValue
import unnamed.ViewModelStore

public class OwnerViewModelStoreProducer(private val ownerDelegate: LazyValue<*>) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
  public override fun invoke(): ViewModelStore {
    return FragmentViewModelLazyKt.b(ownerDelegate).viewModelStore
  }
}
