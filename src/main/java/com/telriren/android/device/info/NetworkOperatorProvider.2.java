/*
 * Answers a telephony query with the numeric MCC+MNC string from
 * TelephonyManager.getNetworkOperator; provide and networkOperator return the same value.
 */
package com.telriren.android.device.info;

import android.telephony.TelephonyManager;

class NetworkOperatorProvider implements TelephonyInfo.Query {

    final TelephonyManager telephonyManager;

    public NetworkOperatorProvider(TelephonyManager telephonyManager){
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object provide(){
        return networkOperator();
    }

    public String networkOperator() {
        return telephonyManager.getNetworkOperator();
    }
}
