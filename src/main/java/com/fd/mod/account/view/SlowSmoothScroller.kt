/*
 * Smooth scroller that spends ten times the default time per pixel, so programmatic scrolls move
 * at a tenth of normal speed.
 */
package com.fd.mod.account.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class SlowSmoothScroller(
  context: Context,
) : LinearSmoothScroller(context) {
  override fun calculateSpeedPerPixel(displayRef: DisplayMetrics?): Float {
    val superSpeed = super.calculateSpeedPerPixel(displayRef)
    return superSpeed * 10f
  }
}
