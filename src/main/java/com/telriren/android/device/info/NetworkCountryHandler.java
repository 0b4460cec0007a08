/*
 * Adapts a TelephonyManager to TelephonyInfo.Getter: invoke returns the network country ISO code
 * from getNetworkCountryIso, read again from the manager on every call.
 */
package com.telriren.android.device.info;

import android.telephony.TelephonyManager;

class NetworkCountryHandler implements TelephonyInfo.Getter {
    final TelephonyManager telephonyManager;

    public NetworkCountryHandler(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object invoke() {
        return getNetworkCountry();
    }

    public String getNetworkCountry() {
        return telephonyManager.getNetworkCountryIso();
    }
}
