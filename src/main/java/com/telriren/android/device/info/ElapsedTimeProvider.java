/*
 * Captures a long at construction and passes it to DeviceInfo.getElapsedTime on each provide call,
 * so the argument is fixed once the provider is built.
 */
package com.telriren.android.device.info;

import com.telriren.android.core.task.ValueProvider;

final class ElapsedTimeProvider implements ValueProvider {
    private final long elapsed;

    public ElapsedTimeProvider(long elapsed) {
        this.elapsed = elapsed;
    }

    @Override
    public Object provide() {
        return DeviceInfo.getElapsedTime(elapsed);
    }

    public static ElapsedTimeProvider of(long x) {
        return new ElapsedTimeProvider(x);
    }
}
