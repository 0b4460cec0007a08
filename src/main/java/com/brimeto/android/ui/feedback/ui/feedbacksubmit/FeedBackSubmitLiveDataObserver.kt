/*
 * Wraps a one-argument function as a ValueObserver, forwarding each onChanged value to it.
 */
package com.brimeto.android.ui.feedback.ui.feedbacksubmit

import kotlin.jvm.internal.FunctionAdapter
import unnamed.ResultMarker
import unnamed.ValueObserver

public class FeedBackSubmitLiveDataObserver(public val function: Function1<Any?, Unit>) :
    ValueObserver<Any?>, FunctionAdapter {
  public override fun getFunctionDelegate(): ResultMarker<*> {
    return function
  }

  /**
   * Equality and hashCode both go through the wrapped function, so two wrappers around the same
   * function compare equal and hash alike, while any other type is unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other is ValueObserver<*> && other is FunctionAdapter) {
      return getFunctionDelegate() == other.getFunctionDelegate()
    }
    return false
  }

  public override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }

  public override fun onChanged(o: Any?) {
    function.invoke(o)
  }
}
