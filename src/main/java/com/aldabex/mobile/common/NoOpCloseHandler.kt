/*
 * Close callback that ignores the throwable it is given.
 */
package com.aldabex.mobile.common

internal object NoOpCloseHandler : (Throwable) -> Unit {
  override fun invoke(t: Throwable) {}
}
