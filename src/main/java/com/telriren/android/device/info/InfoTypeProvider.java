/*
 * Chooses one of two DeviceInfo string queries from an integer code fixed at construction, and
 * provide returns whatever getInfo selects.
 */
package com.telriren.android.device.info;

import android.content.Context;

import com.telriren.android.core.task.ValueProvider;

final class InfoTypeProvider implements ValueProvider {
    private final Context context;
    private int type;

    private InfoTypeProvider(Context context, int i) {
        this.context = context;
        this.type = i;
    }

    @Override
    public Object provide() throws Throwable {
        return getInfo();
    }

    public String getInfo() {
        int i = this.type;
        // Code 121 queries DeviceInfo.getTelephonyInfo with the stored Context and code 308
        // queries DeviceInfo.getOsInfo. Any other code returns an empty string without calling
        // either.
        if (i == 121) {
            return DeviceInfo.getTelephonyInfo(this.context);
        }
        if (i == 308) {
            return DeviceInfo.getOsInfo();
        }
        return "";
    }

    public static InfoTypeProvider of(Context context, int i) {
        return new InfoTypeProvider(context, i);
    }
}
