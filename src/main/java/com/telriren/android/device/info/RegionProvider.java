/*
 * Captures a Context and returns DeviceInfo.getRegion for it on each provide call. Construction is
 * limited to the of factory.
 */
package com.telriren.android.device.info;

import android.content.Context;

import com.telriren.android.core.task.ValueProvider;

final class RegionProvider implements ValueProvider {
    private Context context;

    private RegionProvider(Context context) {
        this.context = context;
    }

    @Override
    public Object provide() {
        return DeviceInfo.getRegion(context);
    }

    public static RegionProvider of(Context context) {
        return new RegionProvider(context);
    }
}
