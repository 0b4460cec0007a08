/*
 * Despite its name, implements ValueProvider rather than a service connection. It keeps a Context
 * and a ConnectivityManager and, on provide, hands both to DeviceInfo.getNetworkInfo and returns
 * that result. Only the of factory can build one.
 */
package com.telriren.android.device.info;

import android.content.Context;
import android.net.ConnectivityManager;

import com.telriren.android.core.task.ValueProvider;

final class ServiceConnectionImpl implements ValueProvider {
    private final Context context;
    private final ConnectivityManager connectivityManager;

    private ServiceConnectionImpl(Context context, ConnectivityManager connectivityManager) {
        this.context = context;
        this.connectivityManager = connectivityManager;
    }

    @Override
    public Object provide() {
        return DeviceInfo.getNetworkInfo(this.context, this.connectivityManager);
    }

    public static ServiceConnectionImpl of(Context context, ConnectivityManager connectivityManager) {
        return new ServiceConnectionImpl(context, connectivityManager);
    }
}
