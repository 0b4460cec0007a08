/*
 * On invoke, looks up the PackageInfo for a package name given at construction, using the
 * Context's PackageManager with no extra flags.
 */
package com.telriren.android.device.info;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.telriren.android.shell.inter.InvokeHandler;

class PackageByNameHandler implements InvokeHandler {
    final Context context;
    final String packageName;

    public PackageByNameHandler(Context context, String str) {
        this.context = context;
        this.packageName = str;
    }

    public PackageInfo getPackageInfo() {
        try {
            // Any lookup failure, including a package that is not installed, yields null, so
            // callers of invoke must handle null.
            return this.context.getPackageManager().getPackageInfo(this.packageName, 0);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Object invoke() {
        return getPackageInfo();
    }
}
