/*
 * Captures a Context and returns DeviceInfo.getSensorInfo for it each time provide is called.
 * Instances are created only through the of factory.
 */
package com.telriren.android.device.info;

import android.content.Context;

import com.telriren.android.core.task.ValueProvider;

final class SensorInfoProvider implements ValueProvider {
    private Context context;

    private SensorInfoProvider(Context context) {
        this.context = context;
    }

    @Override
    public Object provide() {
        return DeviceInfo.getSensorInfo(context);
    }

    public static SensorInfoProvider of(Context context) {
        return new SensorInfoProvider(context);
    }
}
