/*
 * Returns DeviceInfo.readSharedInstance on every provide call. The eagerly built instance is
 * reachable through getInstance, and provide is final.
 */
package com.telriren.android.device.info;

import com.telriren.android.core.task.ValueProvider;

final class SharedInstanceProvider implements ValueProvider {
    private static SharedInstanceProvider instance = new SharedInstanceProvider();

    public SharedInstanceProvider() {
    }

    @Override
    public final Object provide() {
        return DeviceInfo.readSharedInstance();
    }

    public static SharedInstanceProvider getInstance() {
        return instance;
    }
}
