/*
 * Throwable handler that discards its argument and does nothing.
 */
package com.aldabex.mobile.common

internal object NoOpThrowableHandler : (Throwable) -> Unit {
  override fun invoke(t: Throwable) {}
}
