/*
 * Adapts an untyped no-argument producer to one returning ViewModelStoreOwner. The cast throws if
 * the produced value is null or of another type.
 */
package com.brimeto.android.ui.feedback.ui.feedbacksubmit

import kotlin.jvm.internal.Lambda
import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelOwnerProducer(private val ownerProducer: Function0<*>) :
    Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
  public override fun invoke(): ViewModelStoreOwner {
    return ownerProducer.invoke() as ViewModelStoreOwner
  }
}
