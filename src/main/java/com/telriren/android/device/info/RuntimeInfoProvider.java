/*
 * Returns DeviceInfo.getRuntimeInfo on every provide call and keeps no state. A shared instance is
 * exposed through getInstance.
 */
package com.telriren.android.device.info;

import com.telriren.android.core.task.ValueProvider;

final class RuntimeInfoProvider implements ValueProvider {
    private static RuntimeInfoProvider instance = new RuntimeInfoProvider();

    public RuntimeInfoProvider() {
    }

    @Override
    public Object provide() throws Throwable {
        return DeviceInfo.getRuntimeInfo();
    }

    public static RuntimeInfoProvider getInstance() {
        return instance;
    }
}
