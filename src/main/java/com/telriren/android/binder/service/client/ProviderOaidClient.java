/*
 * ID provider that queries a content provider instead of a bound service. Each query acquires an
 * unstable client for a fixed URI, invokes a named call method, and reads the answer from the
 * returned Bundle, whose status integer must equal 0 before any value is used. onExecutorStarted
 * marks the provider usable and reports it ready. getOaid returns null before that, while
 * isOaidTrackingLimited queries regardless of the flag.
 */
package com.telriren.android.binder.service.client;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;

import com.telriren.android.binder.service.OaidConfig;
import com.telriren.android.binder.service.OaidProvider;

import java.util.concurrent.ThreadPoolExecutor;

import unnamed.Nullable2;

public class ProviderOaidClient extends OaidProvider {
    private static final Uri PROVIDER_URI = Uri.parse(decryptString("", 114));
    /**
     * Set only in onExecutorStarted, and read only by getOaid.
     */
    private boolean oaidSupported;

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
            byte mask = (byte) (key ^ 0x74);
            byte b = (byte) (decoded[0] ^ 0x50);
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

    public ProviderOaidClient(Context context, OaidConfig config) {
        super(context, config);
    }

    @Override
    public String getProviderName() {
        return decryptString("", 33);
    }

    @Override
    public void onExecutorStarted(ThreadPoolExecutor threadPoolExecutor) {
        this.oaidSupported = true;
        ProviderCallbacks.onProviderReady(this);
    }

    /**
     * The unstable client keeps a crash in the provider's process from taking the caller down with
     * it. A missing provider gives a null client and so null. A missing status key reads as -1 and
     * counts as failure, so only status 0 returns the string under key, which may itself be absent
     * and give null.
     */
    private String callProvider(String method, String key, String arg) {
        try {
            ContentResolver resolver = this.context.getContentResolver();
            BaseBundle res = null;
            ContentProviderClient client = resolver.acquireUnstableContentProviderClient(PROVIDER_URI);
            if (client != null) {
                res = client.call(method, arg, null);
                client.close();
            }
            if (res != null && res.getInt(decryptString("", 99), -1) == 0) {
                return res.getString(key);
            }
            return null;
        } catch (Exception e) {
            handleException(e);
            return null;
        }
    }

    private boolean queryTrackingLimited() {
        String method = decryptString("", 81);
        String key = decryptString("", 57);
        try {
            ContentResolver resolver = this.context.getContentResolver();
            BaseBundle res = null;
            ContentProviderClient client = resolver.acquireUnstableContentProviderClient(PROVIDER_URI);
            if (client != null) {
                res = client.call(method, null, null);
                client.close();
            }
            // Any failure, such as no provider or a nonzero status, reads as not limited. A
            // successful reply that lacks the flag key counts as limited, because getBoolean
            // defaults to true.
            if (res == null || res.getInt(decryptString("", 119), -1) != 0) {
                return false;
            }
            return res.getBoolean(key, true);
        } catch (Exception e) {
            handleException(e);
            return false;
        }
    }

    @Override
    @Nullable2
    public String getOaid() {
        if (this.oaidSupported) {
            return callProvider(decryptString("", 90), decryptString("", 21), null);
        }
        return null;
    }

    @Override
    public boolean isOaidTrackingLimited() {
        return queryTrackingLimited();
    }
}
