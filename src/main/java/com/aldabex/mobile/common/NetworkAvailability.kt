/*
 * Four connectivity states: available, unavailable, lost or unknown.
 */
package com.aldabex.mobile.common

enum class NetworkAvailability {
  AVAILABLE,
  UNAVAILABLE,
  LOST,
  UNKNOWN,
}
