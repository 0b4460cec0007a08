/*
 * Returns DeviceInfo.getBatteryInfo on every provide call and holds no state of its own.
 */
package com.telriren.android.device.info;

import com.telriren.android.core.task.ValueProvider;

final class BatteryInfoProvider implements ValueProvider {
    /**
     * A shared instance built eagerly and returned by getInstance. The public constructor still
     * allows separate instances.
     */
    private static BatteryInfoProvider instance = new BatteryInfoProvider();

    public BatteryInfoProvider() {
    }

    @Override
    public Object provide() {
        return DeviceInfo.getBatteryInfo();
    }

    public static BatteryInfoProvider getInstance() {
        return instance;
    }
}
