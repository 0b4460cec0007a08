// A plain stand-in for the request-guard library (com.brimeto.fdguard, a native library that can't be had): no guard value.
package com.brimeto.fdguard;

import android.content.Context;

/** The request guard that RequestSignInterceptor asks for each request's "f-g" header. */
public final class FdGuard {
    private FdGuard() {
    }

    /** The guard value of a request (its path and parameters) on this device: none without the native library. */
    public static String getFG(Context context, String path, byte[] params, String deviceId, String deviceKey) {
        return "";
    }
}
