/*
 * Binder-backed ID provider that targets a fixed service class, passing this app's package name as
 * an extra, and forwards OAID and tracking-limited queries to a ForegroundIdService wrapper built
 * from the returned IBinder. Connecting also calls startIdService, which starts a second fixed
 * service with the same kind of package extra. Without a connection, or when a remote call throws,
 * getOaid yields null and isOaidTrackingLimited yields false.
 */
package com.telriren.android.binder.service.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.telriren.android.binder.service.IdProviderBase;
import com.telriren.android.binder.service.OaidConfig;

import unnamed.ForegroundIdService;
import unnamed.Nullable2;

public class ServiceOaidClient extends IdProviderBase {
    private ForegroundIdService service;

    private static String decryptString(String encrypted, int key) {
        try {
            int length = encrypted.length() / 2;
            char[] chars = encrypted.toCharArray();
            byte[] decoded = new byte[length];
            for (int i = 0; i < length; i++) {
                int offset = i * 2;
                int high = "".indexOf(chars[offset]) << 4;
                decoded[i] = (byte) ("".indexOf(chars[offset + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x7d);
            byte b = (byte) (decoded[0] ^ 0x40);
            decoded[0] = b;
            for (int i2 = 1; i2 < length; i2++) {
                b = (byte) (b ^ decoded[i2] ^ mask);
                decoded[i2] = b;
            }
            return new String(decoded, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public ServiceOaidClient(Context context, OaidConfig config) {
        super(context, config);
    }

    @Override
    public Intent getServiceIntent() {
        Intent intent = new Intent(decryptString("", 7));
        intent.setClassName(decryptString("", 79), decryptString("", 26));
        intent.putExtra(decryptString("", 15), this.context.getPackageName());
        return intent;
    }

    @Override
    public String getProviderName() {
        return decryptString("", 69);
    }

    @Override
    @Nullable2
    public String getOaid() {
        // A local copy keeps the check and the call on one reference; any Throwable maps to null.
        ForegroundIdService remoteService = this.service;
        if (remoteService != null) {
            try {
                return remoteService.getOaid();
            } catch (Throwable th) {
                return null;
            }
        }
        return null;
    }

    @Override
    public boolean isOaidTrackingLimited() {
        ForegroundIdService remoteService = this.service;
        if (remoteService != null) {
            try {
                return remoteService.isOaidTrackingLimited();
            } catch (Throwable th) {
                return false;
            }
        }
        return false;
    }

    @Override
    public void onBinderConnected(ComponentName name, IBinder service) {
        // The wrapper is stored before onProviderReady so the callback can already read the OAID;
        // startIdService runs last and cannot throw out of this method.
        this.service = ForegroundIdService.Stub.asInterface(service);
        ProviderCallbacks.onProviderReady(this);
        startIdService();
    }

    private void startIdService() {
        try {
            Intent intent = new Intent(decryptString("", 118));
            intent.setClassName(decryptString("", 74), decryptString("", 67));
            intent.putExtra(decryptString("", 104), this.context.getPackageName());
            // API level 26 and above go through startForegroundService, lower levels through
            // startService; any Throwable, including a refused start, is swallowed so that
            // onBinderConnected completes.
            if (Build.VERSION.SDK_INT >= 26) {
                this.context.startForegroundService(intent);
            } else {
                this.context.startService(intent);
            }
        } catch (Throwable th) {
        }
    }
}
