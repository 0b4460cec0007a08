/*
 * Reports the device's phone count from TelephonyManager.getPhoneCount, boxed as an Integer,
 * whenever the invoke handler is called.
 */
package com.telriren.android.device.info;

import android.telephony.TelephonyManager;

import com.telriren.android.shell.inter.InvokeHandler;

class PhoneCountProvider implements InvokeHandler {

    final TelephonyManager telephonyManager;

    public PhoneCountProvider(TelephonyManager telephonyManager){
        this.telephonyManager = telephonyManager;
    }

    public Integer phoneCount() {
        return telephonyManager.getPhoneCount();
    }

    @Override
    public Object invoke(){
        return phoneCount();
    }
}
