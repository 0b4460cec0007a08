/*
 * Keeps a Context and hands it to DeviceInfo.getBuildModel only when provide runs. Construction
 * goes through the of factory because the constructor is private.
 */
package com.telriren.android.device.info;

import android.content.Context;

import com.telriren.android.core.task.ValueProvider;

final class BuildModelProvider implements ValueProvider {
    private final Context context;

    private BuildModelProvider(Context context) {
        this.context = context;
    }

    @Override
    public Object provide() {
        return DeviceInfo.getBuildModel(context);
    }

    public static BuildModelProvider of(Context context) {
        return new BuildModelProvider(context);
    }
}
