/*
 * Wraps DeviceInfo.checkProcess as a collector value, binding the context once so every provide
 * call checks against it; instances come only from of.
 */
package com.telriren.android.device.info;

import android.content.Context;

final class ProcessCheckProvider implements ValueCollector.ValueProvider {

    private final Context context;

    @Override
    public Object provide(){
        return DeviceInfo.checkProcess(context);
    }

    public static ProcessCheckProvider of(Context context) {
        return new ProcessCheckProvider(context);
    }

    private ProcessCheckProvider(Context context) {
        this.context = context;
    }
}
