package com.telriren.android.device.info;

import android.content.Context;

import com.telriren.android.core.task.ValueProvider;

/**
 * Defers the Bluetooth name lookup until getInfo is called.
 */
final class LazyInfoProvider implements ValueProvider {

    private Context context = null;

    @Override
    public Object getInfo() {
        return DeviceInfo.getBluetoothName(context);
    }

    /**
     * The only way to build an instance, because the constructor is private.
     */
    public static LazyInfoProvider create(Context mContext) {
        return new LazyInfoProvider(mContext);
    }


    private LazyInfoProvider(Context mContext) {
        this.context = mContext;
    }
}
