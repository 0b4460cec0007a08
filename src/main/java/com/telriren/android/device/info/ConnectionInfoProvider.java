/*
 * Captures a Context and returns DeviceInfo.getConnectionInfo for it each time provide is called.
 * Instances are created only through the of factory.
 */
package com.telriren.android.device.info;

import android.content.Context;

import com.telriren.android.core.task.ValueProvider;

final class ConnectionInfoProvider implements ValueProvider {
    private Context context;

    private ConnectionInfoProvider(Context context) {
        this.context = context;
    }

    @Override
    public Object provide() {
        return DeviceInfo.getConnectionInfo(context);
    }

    public static ConnectionInfoProvider of(Context context) {
        return new ConnectionInfoProvider(context);
    }
}
