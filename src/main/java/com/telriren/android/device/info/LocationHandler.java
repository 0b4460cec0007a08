/*
 * Captures a Context and a LocationManager when it is built, and on each invoke passes both to
 * DeviceInfo.readLocation and returns the result. The constructor is private, so the static
 * factory "of" is the only way to create one.
 */
package com.telriren.android.device.info;

import android.content.Context;
import android.location.LocationManager;

import com.telriren.android.core.task.ValueProvider;

final class LocationHandler implements ValueProvider {
    private final Context context;

    private final LocationManager locationManager;

    @Override
    public Object invoke() {
        return DeviceInfo.readLocation(context, locationManager);
    }

    public static LocationHandler of(Context context, LocationManager locationManager) {
        return new LocationHandler(context, locationManager);
    }

    private LocationHandler(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }
}
