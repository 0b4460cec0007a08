/*
 * Relays lifecycle events from a LifecycleOwner to an ActivityDeepLinkObserver. ON_CREATE,
 * ON_RESUME, ON_STOP and ON_DESTROY each call the matching observer method, while ON_START,
 * ON_PAUSE and the onAny pass are ignored. Each branch returns right after its call, so one event
 * triggers at most one method.
 */
package com.fd.lib.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import unnamed.ActivityDeepLinkObserver;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.LifecycleOwner;

public class PageDeepLinkInjector_LifecycleAdapter implements GeneratedAdapter {
    public final ActivityDeepLinkObserver mReceiver;

    public PageDeepLinkInjector_LifecycleAdapter(ActivityDeepLinkObserver receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger tracker) {
        boolean hasLogger = tracker != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // The logger's approveCall keeps onCreate from running twice for the same event when
            // more than one adapter handles it; with no logger the call is made directly.
            if (!hasLogger || tracker.approveCall("onCreate", 1)) {
                mReceiver.onCreate();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || tracker.approveCall("onResume", 1)) {
                mReceiver.onResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || tracker.approveCall("onStop", 1)) {
                mReceiver.onStop();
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
