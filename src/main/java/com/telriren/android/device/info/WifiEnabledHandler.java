/*
 * Exposes WifiManager.isWifiEnabled as an InvokeHandler; invoke returns the boxed Boolean, queried
 * from the manager on every call rather than cached when the handler is built.
 */
package com.telriren.android.device.info;

import android.net.wifi.WifiManager;

import com.telriren.android.shell.inter.InvokeHandler;

class WifiEnabledHandler implements InvokeHandler {
    final WifiManager wifiManager;

    public WifiEnabledHandler(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    public Boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    @Override
    public Object invoke() {
        return isWifiEnabled();
    }
}
