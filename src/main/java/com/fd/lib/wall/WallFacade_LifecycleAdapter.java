/*
 * Routes lifecycle events to a WallFacade: destroy calls onDestroyUnregisterCallback, pause calls
 * onPause and resume calls onResume. Every other event does nothing.
 */
package com.fd.lib.wall;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class WallFacade_LifecycleAdapter implements GeneratedAdapter {
  public final WallFacade mReceiver;

  public WallFacade_LifecycleAdapter(WallFacade receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logs) {
    // Each handler runs only when no logger is given or approveCall returns true for its name.
    boolean hasLogger = logs != null;
    // Calls made for the ON_ANY pass are ignored, so each handler runs only on the pass for its
    // own event.
    if (onAny) {
      return;
    }
    // Each matched event reaches exactly one handler and returns at once.
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logs.approveCall("onDestroyUnregisterCallback", 1)) {
        mReceiver.onDestroyUnregisterCallback();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logs.approveCall("onPause", 1)) {
        mReceiver.onPause();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logs.approveCall("onResume", 1)) {
        mReceiver.onResume();
      }
      return;
    }
  }
}
