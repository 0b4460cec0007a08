/*
 * Stores a Context and a TelephonyManager and returns DeviceInfo.getSimInfo for the pair each time
 * provide runs. The of factory, declared above the private constructor it calls, is the only way
 * to get an instance.
 */
package com.telriren.android.device.info;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.telriren.android.core.task.ValueProvider;

final class SimInfoProvider implements ValueProvider {
    private final Context context;
    private final TelephonyManager telephonyManager;

    public static SimInfoProvider of(Context context, TelephonyManager telephonyManager) {
        return new SimInfoProvider(context, telephonyManager);
    }

    @Override
    public Object provide() {
        return DeviceInfo.getSimInfo(this.context, this.telephonyManager);
    }

    private SimInfoProvider(Context context, TelephonyManager telephonyManager) {
        this.context = context;
        this.telephonyManager = telephonyManager;
    }
}
