/*
 * Relays lifecycle events from a LifecycleOwner to a LiveHandler: ON_START calls onStart and
 * ON_DESTROY calls onDestroy, while other events and the onAny pass do nothing.
 */
package com.fd.lib.task;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LiveHandler;

public class LiveHandler_LifecycleAdapter implements GeneratedAdapter {
    public final LiveHandler mReceiver;

    public LiveHandler_LifecycleAdapter(LiveHandler receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger tracker) {
        boolean hasLogger = tracker != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a MethodCallsLogger present, approveCall lets each handler method run only once
            // per event even when several adapters dispatch it; without a logger the call always
            // goes through.
            if (!hasLogger || tracker.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || tracker.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
            return;
        }
    }
}
