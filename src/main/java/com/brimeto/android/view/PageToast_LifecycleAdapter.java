/*
 * Routes lifecycle events of an owner to a PageToast, calling its onDestroy on ON_DESTROY.
 */
package com.brimeto.android.view;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class PageToast_LifecycleAdapter implements GeneratedAdapter {
    final PageToast mReceiver;

    public PageToast_LifecycleAdapter(PageToast receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls made for the any-event pass do nothing; only the specific event is handled.
        if (onAny) {
            return;
        }
        // Every other event is ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            // With a logger, onDestroy runs only when approveCall returns true.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
        }
    }
}
