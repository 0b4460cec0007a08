/*
 * Shares one eagerly created instance through getInstance; each invoke returns
 * DeviceInfo.readHardwareInfo(), and any Throwable it raises passes straight to the caller.
 */
package com.telriren.android.device.info;

import com.telriren.android.core.task.ValueProvider;

final class ProbeSupplierB implements ValueProvider {
    private static ProbeSupplierB instance = new ProbeSupplierB();

    public ProbeSupplierB() {
    }

    public static ProbeSupplierB getInstance() {
        return instance;
    }

    @Override
    public Object invoke() throws Throwable {
        return DeviceInfo.readHardwareInfo();
    }
}
