/*
 * Captures a Context and returns DeviceInfo.getWifiInfo for it when provide runs. That call may
 * throw through provide's Throwable clause.
 */
package com.telriren.android.device.info;

import android.content.Context;

import com.telriren.android.core.task.ValueProvider;

final class WifiInfoProvider implements ValueProvider {
    private Context context;

    private WifiInfoProvider(Context context) {
        this.context = context;
    }

    @Override
    public Object provide() throws Throwable {
        return DeviceInfo.getWifiInfo(context);
    }

    public static WifiInfoProvider of(Context context) {
        return new WifiInfoProvider(context);
    }
}
