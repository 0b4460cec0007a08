/*
 * Two states for whether the app is in the foreground or the background.
 */
package com.aldabex.mobile.common

enum class ForegroundState {
  ON_FOREGROUND,
  ON_BACKGROUND,
}
