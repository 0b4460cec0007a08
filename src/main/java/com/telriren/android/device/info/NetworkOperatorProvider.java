/*
 * Adapts a TelephonyManager to the TelephonyHelper.Getter interface, so get returns the value from
 * getNetworkOperator, read fresh on every call.
 */
package com.telriren.android.device.info;

import android.telephony.TelephonyManager;

class NetworkOperatorProvider implements TelephonyHelper.Getter {
    final TelephonyManager manager;

    public NetworkOperatorProvider(TelephonyManager telephonyManager) {
        this.manager = telephonyManager;
    }

    @Override
    public Object get() {
        return getNetworkOperator();
    }

    public String getNetworkOperator() {
        return this.manager.getNetworkOperator();
    }
}
