package com.telriren.android.device.info;

import com.telriren.android.core.task.ValueProvider;

final class ElapsedTimeProvider implements ValueProvider {
    private static long elapsed;
    private static ElapsedTimeProvider instance = new ElapsedTimeProvider();

    public ElapsedTimeProvider() {
    }

    @Override
    public Object provide() {
        return DeviceInfo.getElapsedTime(elapsed);
    }

    public static ElapsedTimeProvider of(long x) {
        elapsed = x;
        return instance;
    }
}
