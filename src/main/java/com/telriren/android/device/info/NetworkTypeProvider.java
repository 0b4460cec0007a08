/*
 * Returns DeviceInfo.getNetworkType on every provide call and keeps no state. A shared instance is
 * exposed through getInstance.
 */
package com.telriren.android.device.info;

import com.telriren.android.core.task.ValueProvider;

final class NetworkTypeProvider implements ValueProvider {
    private static NetworkTypeProvider instance = new NetworkTypeProvider();

    public NetworkTypeProvider() {
    }

    @Override
    public Object provide() throws Throwable {
        return DeviceInfo.getNetworkType();
    }

    public static NetworkTypeProvider getInstance() {
        return instance;
    }
}
