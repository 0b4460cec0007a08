/*
 * Binds to a remote service addressed by explicit package and class name, then reads an identifier
 * and an enabled flag from it through a ServiceInterface proxy. onServiceConnected stores that
 * proxy in a static field shared by all instances and then notifies the callback. Until that
 * happens, getProviderId returns null and isAvailable returns false. Authority, channel id and
 * intent targets are built by the local decode routine, which undoes a chained XOR over
 * character-pair input.
 */
package com.telriren.android.binder.service.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.telriren.android.binder.service.IdProviderBase;
import com.telriren.android.binder.service.OaidConfig;
import com.telriren.android.blackbox.config.HashUtils;

import unnamed.ServiceInterface;
import androidx.annotation.Nullable;

public class ClassNameIntentProvider extends IdProviderBase {

    private static ServiceInterface service;

    public ClassNameIntentProvider(Context context, OaidConfig config) {
        super(context, config);
    }

    @Override
    public String getAuthority() {
        return decode("", 88);
    }

    @Override
    @Nullable
    public String getChannelId() {
        return getHashedKey();
    }

    /**
     * Hash of a decoded constant, reported through getChannelId.
     */
    private String getHashedKey() {
        return HashUtils.hash(decode("", 42));
    }

    @Override
    public Intent createIntent() {
        // Building the intent is wrapped so that a failure returns a null intent instead of
        // throwing.
        try {
            Intent intent = new Intent();
            intent.setClassName(decode("", 0), decode("", 124));
            return intent;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getProviderId() {
        if (service == null) {
            return null;
        }
        // Remote failures, including a dead binder, are swallowed and reported as null.
        try {
            return service.getProviderId();
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public boolean isAvailable() {
        // Availability comes from the service's own flag rather than from checking for a non-empty
        // id.
        if (service == null) {
            return false;
        }
        try {
            return service.isEnabled();
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Uses the same pair-to-byte scheme as the sibling providers, but key serves directly as the
     * chaining byte and the first byte takes its own constant. Any exception is printed and an
     * empty string is returned.
     */
    private static String decode(String str, int key) {
        try {
            // 解密
            byte keyLenEx = (byte) key;
            char[] sArray = str.toCharArray();
            int len = sArray.length / 2;
            byte[] result = new byte[len];
            for (int i = 0; i < len; i++) {
                byte mainPart = (byte) ("".indexOf(sArray[2 * i]) << 4);
                byte eachPart = (byte) ("".indexOf(sArray[2 * i + 1]));
                result[i] = (byte) (mainPart | eachPart);
            }
            int buffer = (byte) (result[0] ^ 0x79);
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
        // Stored before the callback fires so the callback can query the service right away. The
        // field is static, so the latest connection wins for every instance.
        this.service = ServiceInterface.Stub.asInterface(service);
        callback.onConnected(this);
    }
}
