/*
 * Binds to a remote service found by action within a fixed package, and reads an identifier from
 * it through a ProviderIdService proxy. Unlike its siblings, it keeps the proxy in an instance
 * field, so each instance tracks only its own connection. onServiceConnected stores the proxy and
 * notifies the callback. getProviderId and isAvailable both go through that proxy and treat a
 * missing service or any failure as no id.
 */
package com.telriren.android.binder.service.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.telriren.android.binder.service.IdProviderBase;
import com.telriren.android.binder.service.OaidConfig;
import com.telriren.android.blackbox.config.HashUtils;

import unnamed.ProviderIdService;
import androidx.annotation.Nullable;

public class PackageIntentProvider extends IdProviderBase {

    /**
     * Decoded once, at class initialization, because it is a static final field.
     */
    private final static String lookupName = decode("", 13);
    /**
     * Digit tables for uppercase and lowercase hexadecimal, indexed by nibble value 0 to 15.
     */
    private static final char[] UPPER_HEX = new char[]{
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };
    private static final char[] LOWER_HEX = new char[]{
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };
    private ProviderIdService service;

    @Override
    public String getAuthority() {
        return decode("", 52);
    }

    @Override
    @Nullable
    public String getChannelId() {
        return getHashedKey();
    }

    private ProviderIdService getService() {
        return service;
    }

    private String getHashedKey() {
        return HashUtils.hash(decode("", 119));
    }

    @Override
    public Intent createIntent() {
        // The action alone could match any app; setPackage restricts resolution to one package,
        // which Android requires before a service can be bound with an action-based intent.
        Intent intent = new Intent(decode("", 26));
        intent.setPackage(decode("", 87));
        return intent;
    }

    @Override
    public String getProviderId() {
        try {
            // Read into a local so the null check and the call use the same reference.
            ProviderIdService service = getService();
            if (service != null) {
                return service.getProviderId();
            }
        } catch (Throwable e) {
        }
        // Reached when no service is bound or when the remote call threw, since the catch above
        // discards the error.
        return null;
    }

    @Override
    public boolean isAvailable() {
        // True only when a non-empty id comes back, so this check performs a remote call.
        return !TextUtils.isEmpty(getProviderId());
    }

    public PackageIntentProvider(Context context, OaidConfig config) {
        super(context, config);
    }

    /**
     * Uses the same nibble-pair and chained-XOR scheme as the other providers, with this class's
     * own constants. Failures print a stack trace and return an empty string.
     */
    private static String decode(String str, int key) {
        try {
            // 解密
            byte keyLenEx = (byte) (key ^ 0x28);
            char[] sArray = str.toCharArray();
            int len = sArray.length / 2;
            byte[] result = new byte[len];
            for (int i = 0; i < len; i++) {
                byte mainPart = (byte) ("".indexOf(sArray[2 * i]) << 4);
                byte eachPart = (byte) ("".indexOf(sArray[2 * i + 1]));
                result[i] = (byte) (mainPart | eachPart);
            }
            int buffer = (byte) (result[0] ^ 0x38);
            result[0] = (byte) buffer;
            for (int i = 1; i < len; i++) {
                buffer = (byte) (buffer ^ result[i] ^ keyLenEx);
                result[i] = (byte) buffer;
            }
            return new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Set before the callback so that code run from onConnected already sees the service.
        this.service = ProviderIdService.Stub.asInterface(service);
        callback.onConnected(this);
    }
}
