/*
 * Shares one eagerly created instance through getInstance; each invoke returns
 * DeviceInfo.readBootInfo() and declares no checked exceptions.
 */
package com.telriren.android.device.info;

import com.telriren.android.core.task.ValueProvider;

final class ProbeSupplierC implements ValueProvider {
    private static ProbeSupplierC instance = new ProbeSupplierC();

    public ProbeSupplierC() {
    }

    public static ProbeSupplierC getInstance() {
        return instance;
    }

    @Override
    public Object invoke() {
        return DeviceInfo.readBootInfo();
    }
}
