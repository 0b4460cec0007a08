/*
 * Each provide call returns a fresh DeviceInfo.getBootInfo result. Instances are stateless and are
 * built through create.
 */
package com.telriren.android.device.info;

import com.telriren.android.core.task.ValueProvider;

final class BootInfoProvider implements ValueProvider {
    private BootInfoProvider() {
    }

    @Override
    public Object provide() {
        return DeviceInfo.getBootInfo();
    }

    public static BootInfoProvider create() {
        return new BootInfoProvider();
    }
}
