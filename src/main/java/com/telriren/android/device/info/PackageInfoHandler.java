/*
 * On invoke, looks up the PackageInfo of the app's own package, taken from the Context, with no
 * extra flags.
 */
package com.telriren.android.device.info;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.telriren.android.shell.inter.InvokeHandler;

class PackageInfoHandler implements InvokeHandler {
    final Context context;

    public PackageInfoHandler(Context context) {
        this.context = context;
    }

    public PackageInfo getPackageInfo() {
        try {
            // Any exception from the PackageManager is turned into a null return, so invoke can
            // yield null.
            return this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Object invoke() {
        return getPackageInfo();
    }
}
