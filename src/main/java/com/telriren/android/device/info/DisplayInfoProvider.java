/*
 * Captures a Context and returns DeviceInfo.getDisplayInfo for it each time provide is called.
 * Instances are created only through the of factory.
 */
package com.telriren.android.device.info;

import android.content.Context;

import com.telriren.android.core.task.ValueProvider;

final class DisplayInfoProvider implements ValueProvider {
    private Context context;

    private DisplayInfoProvider(Context context) {
        this.context = context;
    }

    @Override
    public Object provide() {
        return DeviceInfo.getDisplayInfo(context);
    }

    public static DisplayInfoProvider of(Context context) {
        return new DisplayInfoProvider(context);
    }
}
