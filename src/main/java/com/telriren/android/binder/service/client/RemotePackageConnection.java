/*
 * Gets an OAID from a bound remote service whose getOaid takes the calling app's package name.
 * onServiceConnected wraps the binder as a PackageOaidService, stores it, and passes this client
 * to onConnected. The context is kept so that getOaid can supply the package name. isAvailable
 * performs a full remote getOaid call each time and is true only for a non-empty result.
 */
package com.telriren.android.binder.service.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.telriren.android.binder.service.IdProviderBase;
import com.telriren.android.binder.service.OaidConfig;

import unnamed.Nullable2;
import unnamed.PackageOaidService;

public class RemotePackageConnection extends IdProviderBase {

    private PackageOaidService packageService;
    /**
     * Kept beside the superclass state because getOaid needs the package name at call time.
     */
    private Context context;

    // Decodes an obfuscated hex string.
    private static String decode(String s, int key) {
        String result = "";

        try {
            int len = s.length() / 2;
            char[] hexChars = s.toCharArray();
            byte[] bytes = new byte[len];

            for(int i = 0; i < len; ++i) {
                int pos = i * 2;
                int value = "".indexOf(hexChars[pos]) << 4 | "".indexOf(hexChars[pos + 1]);
                bytes[i] = (byte)value;
            }

            // This class's own key constants, so its output differs from the other clients' decode
            // for equal arguments.
            byte k = (byte)(key ^ 0x31);
            byte j = (byte)(bytes[0] ^ 0x30);
            bytes[0] = j;

            for(int i = 1; i < len; ++i) {
                j = (byte)(j ^ bytes[i] ^ k);
                bytes[i] = j;
            }

            result = new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    public RemotePackageConnection(Context context, OaidConfig config) {
        super(context, config);
        this.context = context;
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent();
        // An explicit ComponentName targets one package and service class.
        intent.setComponent(new ComponentName(decode("",23), decode("",22)));
        return intent;
    }

    @Override
    public void onServiceConnected(ComponentName component, IBinder service) {
        this.packageService = PackageOaidService.Stub.asInterface(service);
        RemotePackageConnection.onConnected(this);
    }

    @Override
    public boolean isAvailable() {
        // Each call makes a binder round trip; before connection, or when the remote call fails,
        // getOaid returns null and this gives false.
        return !TextUtils.isEmpty(this.getOaid());
    }

    @Override
    @Nullable2
    public String getOaid() {
        if (this.packageService != null && this.context != null) {
            try {
                return this.packageService.getOaid(this.context.getPackageName());
            } catch (Throwable e) {
                // Remote failures return null without logging, unlike RemoteClassConnection.
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public String getAuthority() {
        return decode("",86);
    }
}
