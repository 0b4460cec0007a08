/*
 * Binder-backed ID provider that targets one explicit service component. Once handed that
 * service's IBinder, it reads the OAID and the tracking-limited flag through a ComponentIdService
 * wrapper. Until onBinderConnected stores the wrapper, or whenever a remote call throws, getOaid
 * gives null and isOaidTrackingLimited gives false.
 */
package com.telriren.android.binder.service.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.telriren.android.binder.service.IdProviderBase;
import com.telriren.android.binder.service.OaidConfig;

import unnamed.ComponentIdService;
import unnamed.Nullable2;

public class OaidBinderConnection extends IdProviderBase {
    /**
     * Null until onBinderConnected runs; each getter checks it before calling.
     */
    private ComponentIdService service;

    /**
     * Same chained-XOR scheme as the other decryptString helpers in this package, with this
     * class's own constants for the first byte and the mask.
     */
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
            byte mask = (byte) (key ^ 0x38);
            byte b = (byte) (decoded[0] ^ 0x29);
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

    public OaidBinderConnection(Context context, OaidConfig config) {
        super(context, config);
    }

    @Override
    public Intent getServiceIntent() {
        Intent intent = new Intent(decryptString("", 121));
        // Package and class are both fixed, so the intent can match only that one component.
        intent.setComponent(new ComponentName(decryptString("", 102), decryptString("", 95)));
        return intent;
    }

    @Override
    public String getProviderName() {
        return decryptString("", 63);
    }

    @Override
    @Nullable2
    public String getOaid() {
        // Copied to a local so the null check and the call use one reference even if the field is
        // replaced meanwhile; any Throwable, RemoteException included, becomes null.
        ComponentIdService remoteService = this.service;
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
        ComponentIdService remoteService = this.service;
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
        // Assigned before the ready callback so that a getOaid made from inside that callback
        // finds the wrapper instead of null.
        this.service = ComponentIdService.Stub.asInterface(service);
        ProviderCallbacks.onProviderReady(this);
    }
}
