/*
 * Formats a number's low byte as two lowercase hex digits, so 255 and -1 both give ff.
 */
package com.aldabex.mobile.common

internal object HexFormatter : (Any?) -> String {
  override fun invoke(p1: Any?): String {
    return (p1 as Number).toByte().run { String.format("%02x", this) }
  }
}
