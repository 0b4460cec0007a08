/*
 * Relays lifecycle events of an observed owner to one LocationManagerUtils: ON_STOP triggers
 * onAppBackGround, ON_START triggers onAppForeground, and any other event does nothing.
 */
package com.fd.mod.location;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class LocationManagerUtils_LifecycleAdapter implements GeneratedAdapter {
  public final LocationManagerUtils locationManager;

  public LocationManagerUtils_LifecycleAdapter(LocationManagerUtils locationManager) {
    this.locationManager = locationManager;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean useFlag,
      MethodCallsLogger flagTracker) {
    boolean findFlag = flagTracker != null;
    // When useFlag is set, nothing runs at all. A non-null logger can refuse a call by name and
    // type mask, and a refused call is skipped so that handler does not run again for the same
    // dispatch.
    if (useFlag) {
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (findFlag && (!flagTracker.approveCall("onAppBackGround", 1))) {
        return;
      }
      locationManager.onAppBackGround();
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (findFlag && (!flagTracker.approveCall("onAppForeground", 1))) {
        return;
      }
      locationManager.onAppForeground();
      return;
    }
  }
}
