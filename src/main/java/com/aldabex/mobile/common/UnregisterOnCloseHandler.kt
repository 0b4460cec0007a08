package com.aldabex.mobile.common

import unnamed.ObservableValue
import unnamed.ValueConsumer

/**
 * Close callback that detaches the consumer; the throwable argument is ignored.
 */
internal class UnregisterOnCloseHandler(
  private val flow: ObservableValue,
  private val consumer: ValueConsumer,
) : (Throwable?) -> Unit {
  override fun invoke(throwable: Throwable?) {
    flow.removeConsumer(consumer)
  }
}
