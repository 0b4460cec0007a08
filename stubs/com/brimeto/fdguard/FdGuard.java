// A plain stand-in for the request guard library (com.brimeto.fdguard, a native device-guard signer that no registry serves).
package com.brimeto.fdguard;

import android.content.Context;

/** The request guard: its "f-g" value for a request. The native signer is not here, so a request carries no guard value. */
public final class FdGuard {

    private FdGuard() {
    }

    public static String getFG(Context context, String url, byte[] params, String deviceId, String deviceKey) {
        return "";
    }
}
