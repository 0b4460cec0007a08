/*
 * Wraps a TLS SSLContext in a socket factory, logging and returning null if any step throws.
 */
package com.aldabex.mobile.common

import javax.net.ssl.SSLContext
import unnamed.TlsSocketFactory

internal object DefaultTlsSocketFactory : () -> Any? {
  override fun invoke(): Any? = try {
    SSLContext.getInstance("TLS").apply {
      // Null arguments select the default key managers, trust managers and secure random source.
      init(null, null, null)
    }.run {
      TlsSocketFactory(this)
    }
  } catch (t: Throwable) {
    FtrLogger.reportError("ConnectionFactory", "Failed to create default SSLSocketFactory", t, true)
    null
  }
}
