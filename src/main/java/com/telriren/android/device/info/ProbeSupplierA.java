/*
 * Shares one eagerly created instance through getInstance; each invoke returns
 * DeviceInfo.readKernel(), and any Throwable it raises passes straight to the caller.
 */
package com.telriren.android.device.info;

import com.telriren.android.core.task.ValueProvider;

final class ProbeSupplierA implements ValueProvider {
    private static ProbeSupplierA instance = new ProbeSupplierA();

    public ProbeSupplierA() {
    }

    public static ProbeSupplierA getInstance() {
        return instance;
    }

    @Override
    public Object invoke() throws Throwable {
        return DeviceInfo.readKernel();
    }
}
