/*
 * A TelephonyHelper.Getter adapter whose get returns the TelephonyManager's SIM operator name,
 * read fresh from the manager on each call.
 */
package com.telriren.android.device.info;

import android.telephony.TelephonyManager;

class SimOperatorProvider implements TelephonyHelper.Getter {
    final TelephonyManager manager;

    public SimOperatorProvider(TelephonyManager telephonyManager) {
        this.manager = telephonyManager;
    }

    @Override
    public Object get() {
        return getSimOperator();
    }

    public String getSimOperator() {
        return this.manager.getSimOperatorName();
    }
}
