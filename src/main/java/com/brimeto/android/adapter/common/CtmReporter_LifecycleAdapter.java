/*
 * Bridges lifecycle events to a CtmTracker2: a pause calls sweepCtm and a destroy calls onDestroy,
 * and every other event is ignored. callMethods is called with each event, and the
 * MethodCallsLogger, when one is given, gates each call by method name.
 */
package com.brimeto.android.adapter.common;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import unnamed.CtmTracker2;

public class CtmReporter_LifecycleAdapter implements GeneratedAdapter {

    public final CtmTracker2 reporter;

    public CtmReporter_LifecycleAdapter(CtmTracker2 reporter) {
        this.reporter = reporter;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger tracker) {
        boolean hasTracker = tracker != null;
        // Calls made with onAny set do nothing, so each handler runs only from the call for its
        // specific event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            // With a tracker, the call runs only when approveCall returns true. Without a tracker, it
            // always runs.
            if (!hasTracker || tracker.approveCall("sweepCtm", 1)) {
                reporter.sweepCtm();
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasTracker || tracker.approveCall("onDestroy", 1)) {
                reporter.onDestroy();
            }
        }
    }
}
