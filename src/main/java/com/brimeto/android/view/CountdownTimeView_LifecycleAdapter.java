package com.brimeto.android.view;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import unnamed.FlagTracker;
import unnamed.LifecycleHolder;

/**
 * Passes lifecycle events to the view. Only ON_DESTROY is handled, and it calls stop().
 */
public class CountdownTimeView_LifecycleAdapter implements GeneratedAdapter {
  final CountdownTimeView mReceiver;

  public CountdownTimeView_LifecycleAdapter(CountdownTimeView mReceiver) {
    this.mReceiver = mReceiver;
  }

  @Override
  public void callMethods(LifecycleHolder owner, Lifecycle.Event event, boolean onAny,
      FlagTracker logger) {
    boolean hasLogger = logger != null;
    if (!onAny) {
      if (event == Lifecycle.Event.ON_DESTROY) {
        // With a logger, stop() runs only when addFlag("stop", 1) returns true.
        if (!hasLogger || logger.addFlag("stop", 1)) {
          mReceiver.stop();
        }
      }
    }
  }
}
