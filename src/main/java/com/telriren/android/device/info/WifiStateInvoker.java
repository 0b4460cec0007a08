/*
 * InvokeHandler that reports on each invoke() whether the held WifiManager has Wi-Fi enabled,
 * boxed as a Boolean. A null manager makes invoke throw NullPointerException.
 */
package com.telriren.android.device.info;

import android.net.wifi.WifiManager;

import com.telriren.android.shell.inter.InvokeHandler;

class WifiStateInvoker implements InvokeHandler {
    final WifiManager wifiManager;

    public WifiStateInvoker(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    @Override
    public Object invoke() {
        return isWifiEnabled();
    }

    public Boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }
}
