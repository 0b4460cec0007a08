package com.fd.lib.wall;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import unnamed.FlagTracker;
import unnamed.LifecycleHolder;

/**
 * Routes lifecycle events to WallFacade: ON_DESTROY, ON_PAUSE and ON_RESUME.
 */
public class WallFacade_LifecycleAdapter implements GeneratedAdapter {
  public final WallFacade mReceiver;

  public WallFacade_LifecycleAdapter(WallFacade receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleHolder owner, Lifecycle.Event event, boolean onAny,
      FlagTracker logs) {
    // Each handler runs only when no tracker is given or addFlag returns true for its name.
    boolean hasLogger = logs != null;
    // Calls marked onAny do nothing.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logs.addFlag("onDestroyUnregisterCallback", 1)) {
        mReceiver.onDestroyUnregisterCallback();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logs.addFlag("onPause", 1)) {
        mReceiver.onPause();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logs.addFlag("onResume", 1)) {
        mReceiver.onResume();
      }
      return;
    }
  }
}
