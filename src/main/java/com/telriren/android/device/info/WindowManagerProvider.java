/*
 * Supplies window manager details by passing the stored context to
 * DeviceInfo.getWindowManagerInfo. provide declares throws Throwable, so anything that call throws
 * reaches its caller.
 */
package com.telriren.android.device.info;

import android.content.Context;

final class WindowManagerProvider implements ValueCollector.ValueProvider {

    private final Context context;

    @Override
    public Object provide() throws Throwable {
        return windowManager();
    }

    public static WindowManagerProvider of(Context context) {
        return new WindowManagerProvider(context);
    }

    private WindowManagerProvider(Context context) {
        this.context = context;
    }

    public String windowManager() {
        return DeviceInfo.getWindowManagerInfo(context);
    }
}
