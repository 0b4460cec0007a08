/*
 * InvokeHandler whose invoke returns the PackageInfo of the package named by
 * ServiceIdProvider.getPackageName(), or null if the lookup throws.
 */
package com.telriren.android.binder.service.client;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.telriren.android.shell.inter.InvokeHandler;

class PackageInfoHandler implements InvokeHandler {
    final Context context;

    public PackageInfoHandler(Context context2) {
        this.context = context2;
    }

    public PackageInfo getPackageInfo2() {
        try {
            // 64 is PackageManager.GET_SIGNATURES, so the result includes signature data.
            return this.context.getPackageManager().getPackageInfo(ServiceIdProvider.getPackageName(), 64);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Object invoke() {
        return getPackageInfo2();
    }
}
