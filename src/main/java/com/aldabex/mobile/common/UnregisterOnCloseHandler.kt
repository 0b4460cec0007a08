/*
 * Close callback that removes the given consumer from its state holder, whatever the cause,
 * including null.
 */
package com.aldabex.mobile.common

import unnamed.DataConsumer
import unnamed.StateHolder3

internal class UnregisterOnCloseHandler(
  private val flow: StateHolder3<Any?>,
  private val consumer: DataConsumer<Any?>,
) : (Throwable?) -> Unit {
  override fun invoke(throwable: Throwable?) {
    flow.removeListener(consumer)
  }
}
