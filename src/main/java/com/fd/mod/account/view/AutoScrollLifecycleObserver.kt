/*
 * Pauses the logistics carousel's timed auto-scroll when the host lifecycle pauses and re-arms it
 * on resume, so no scroll timer runs while the screen is in the background.
 */
package com.fd.mod.account.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import unnamed.ActivityObserver

class AutoScrollLifecycleObserver(
  private val view: OrderLogisticsView,
) : ActivityObserver {

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  fun onPause() {
    view.setAutoScrollEnabled(false)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun onResume() {
    view.setAutoScrollEnabled(true)
  }
}
