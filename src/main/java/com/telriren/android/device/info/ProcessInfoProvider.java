/*
 * Captures a Context and returns DeviceInfo.getProcessInfo for it each time provide is called.
 * Instances are created only through the of factory.
 */
package com.telriren.android.device.info;

import android.content.Context;

import com.telriren.android.core.task.ValueProvider;

final class ProcessInfoProvider implements ValueProvider {
    private Context context;

    private ProcessInfoProvider(Context context) {
        this.context = context;
    }

    @Override
    public Object provide() {
        return DeviceInfo.getProcessInfo(context);
    }

    public static ProcessInfoProvider of(Context context) {
        return new ProcessInfoProvider(context);
    }
}
