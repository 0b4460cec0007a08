/*
 * Wraps a Context and an ActivityManager so a later provide call can pass both to
 * DeviceInfo.getActivityInfo and return its result unchanged. The constructor is private, so
 * instances come only from the static of factory.
 */
package com.telriren.android.device.info;

import android.app.ActivityManager;
import android.content.Context;

import com.telriren.android.core.task.ValueProvider;

final class ActivityInfoProvider implements ValueProvider {
    private final Context context;
    private final ActivityManager activityManager;

    private ActivityInfoProvider(Context context, ActivityManager activityManager) {
        this.context = context;
        this.activityManager = activityManager;
    }

    @Override
    public Object provide() {
        return DeviceInfo.getActivityInfo(this.context, this.activityManager);
    }

    public static ActivityInfoProvider of(Context context, ActivityManager activityManager) {
        return new ActivityInfoProvider(context, activityManager);
    }
}
