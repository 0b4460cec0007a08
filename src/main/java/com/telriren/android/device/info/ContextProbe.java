/*
 * Wraps a Context so the app-information read can be handed to a task as a ValueProvider; each
 * invoke returns DeviceInfo.readAppInfo called with the stored context.
 */
package com.telriren.android.device.info;

import android.content.Context;

import com.telriren.android.core.task.ValueProvider;

final class ContextProbe implements ValueProvider {
    private Context context;

    @Override
    public Object invoke() {
        return DeviceInfo.readAppInfo(context);
    }

    public static ContextProbe of(Context context) {
        return new ContextProbe(context);
    }

    private ContextProbe(Context context) {
        this.context = context;
    }
}
