/*
 * Defers a call to DeviceInfo.getAppVersion with the captured Context until provide runs. The
 * private constructor leaves the of factory as the only way to build one.
 */
package com.telriren.android.device.info;

import android.content.Context;

import com.telriren.android.core.task.ValueProvider;

final class AppVersionProvider implements ValueProvider {
    private final Context context;

    private AppVersionProvider(Context context) {
        this.context = context;
    }

    @Override
    public Object provide() {
        return DeviceInfo.getAppVersion(context);
    }

    public static AppVersionProvider of(Context context) {
        return new AppVersionProvider(context);
    }
}
