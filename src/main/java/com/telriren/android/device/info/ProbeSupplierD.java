/*
 * Shares one eagerly created instance through getInstance; each invoke returns
 * DeviceInfo.readRadioVersion() and declares no checked exceptions, unlike the kernel and hardware
 * suppliers.
 */
package com.telriren.android.device.info;

import com.telriren.android.core.task.ValueProvider;

final class ProbeSupplierD implements ValueProvider {
    private static ProbeSupplierD instance = new ProbeSupplierD();

    public ProbeSupplierD() {
    }

    public static ProbeSupplierD getInstance() {
        return instance;
    }

    @Override
    public Object invoke() {
        return DeviceInfo.readRadioVersion();
    }
}
