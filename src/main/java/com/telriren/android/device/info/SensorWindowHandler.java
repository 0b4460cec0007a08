/*
 * Bundles a SensorManager and a WindowManager so that DeviceInfo.readSensorInfo can run later as a
 * ValueProvider. The static factory "of" is the only way to build one, since the constructor is
 * private, and each invoke passes both managers unchanged to readSensorInfo and returns its
 * result.
 */
package com.telriren.android.device.info;

import android.hardware.SensorManager;
import android.view.WindowManager;

import com.telriren.android.core.task.ValueProvider;

final class SensorWindowHandler implements ValueProvider {
    private final SensorManager sensorManager;

    private final WindowManager windowManager;

    @Override
    public Object invoke() {
        return DeviceInfo.readSensorInfo(sensorManager, windowManager);
    }

    public static SensorWindowHandler of(SensorManager sensorManager, WindowManager windowManager) {
        return new SensorWindowHandler(sensorManager, windowManager);
    }

    private SensorWindowHandler(SensorManager sensorManager, WindowManager windowManager) {
        this.sensorManager = sensorManager;
        this.windowManager = windowManager;
    }
}
