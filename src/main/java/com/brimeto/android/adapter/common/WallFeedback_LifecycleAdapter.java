/*
 * Forwards lifecycle events to a WallFeedback: ON_RESUME calls resetWallHeadIndex and ON_PAUSE
 * calls hideFeedback. Each call runs only when no logger is given or the logger approves that
 * method name. Calls flagged onAny are ignored, and other events do nothing.
 */
package com.brimeto.android.adapter.common;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import unnamed.MethodCallLogger;
import unnamed.ViewLifecycleOwner;
import unnamed.WallFeedback;

public class WallFeedback_LifecycleAdapter implements GeneratedAdapter {
  public final WallFeedback wallFeedback;

  public WallFeedback_LifecycleAdapter(WallFeedback wallFeedback) {
    this.wallFeedback = wallFeedback;
  }

  @Override
  public void callMethods(ViewLifecycleOwner source, Lifecycle.Event event, boolean onAny,
      MethodCallLogger logger) {
    boolean hasLogger = logger != null;
    if (!onAny) {
      if (event == Lifecycle.Event.ON_RESUME) {
        if (!hasLogger || logger.approveCall("resetWallHeadIndex", 1)) {
          wallFeedback.resetWallHeadIndex();
        }
      } else if (event == Lifecycle.Event.ON_PAUSE) {
        if (!hasLogger || logger.approveCall("hideFeedback", 1)) {
          wallFeedback.hideFeedback();
        }
      }
    }
  }
}
