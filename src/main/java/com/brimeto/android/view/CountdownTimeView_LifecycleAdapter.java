/*
 * Routes lifecycle events to a CountdownTimeView, calling its stop() on ON_DESTROY so the
 * countdown timer halts when the owner is destroyed.
 */
package com.brimeto.android.view;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CountdownTimeView_LifecycleAdapter implements GeneratedAdapter {
  final CountdownTimeView mReceiver;

  public CountdownTimeView_LifecycleAdapter(CountdownTimeView mReceiver) {
    this.mReceiver = mReceiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Calls made for the any-event pass do nothing, because stop() is bound only to ON_DESTROY.
    if (!onAny) {
      if (event == Lifecycle.Event.ON_DESTROY) {
        // With a logger, stop() runs only when approveCall("stop", 1) returns true.
        if (!hasLogger || logger.approveCall("stop", 1)) {
          mReceiver.stop();
        }
      }
    }
  }
}
