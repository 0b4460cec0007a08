/*
 * Gets an OAID by binding to a remote service that is named by an explicit package and class in
 * createIntent. When the binding completes, onServiceConnected wraps the binder as an OaidService,
 * keeps it, and passes this client to RemotePackageConnection.onConnected. isAvailable and getOaid
 * depend on that stored interface, so both report nothing until the connection callback has run.
 */
package com.telriren.android.binder.service.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.telriren.android.binder.service.IdProviderBase;
import com.telriren.android.binder.service.OaidConfig;

import unnamed.Nullable2;
import unnamed.OaidService;

public class RemoteClassConnection extends IdProviderBase {

    /**
     * Set only in onServiceConnected; stays null until then.
     */
    private OaidService oaidService;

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

            // These constants differ from the ones in the other clients' decode, so the same
            // arguments give different strings in each class.
            byte k = (byte)(key ^ 69);
            byte j = (byte)(bytes[0] ^ 8);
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

    public RemoteClassConnection(Context context, OaidConfig config) {
        super(context, config);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.oaidService = OaidService.Stub.asInterface(service);
        RemotePackageConnection.onConnected( this );
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent();
        intent.setClassName(decode("", 23), decode("", 75));
        return  intent;
    }

    @Override
    public boolean isAvailable() {
        return this.oaidService != null;
    }

    @Override
    @Nullable2
    public String getOaid() {
        if (this.oaidService != null) {
            try {
                // A failing remote call is logged and falls through to return null, the same
                // result as having no connection.
                return this.oaidService.getOaid();
            } catch (Throwable e) {
                this.logError(decode("", 100));
            }
        }

        return null;
    }

    @Override
    public String getAuthority() {
        return decode("", 62);
    }

}
