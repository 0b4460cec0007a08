/*
 * Fetches an identifier from a bound remote service. Once the base class binds using createIntent,
 * onServiceConnected stores an IdService proxy in a static field and notifies the callback.
 * getProviderId then calls queryId, which on first use caches this app's package name and a hex
 * digest of its first signing certificate, and sends both with a key over Binder. Because the
 * cached fields are static, every instance shares one connection and one digest. Constants come
 * from the local decode routine, and any failure along the way yields null rather than an
 * exception.
 */
package com.telriren.android.binder.service.client;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;
import android.text.TextUtils;

import com.telriren.android.binder.service.IdProviderBase;
import com.telriren.android.binder.service.OaidConfig;
import com.telriren.android.blackbox.config.HashUtils;
import com.telriren.android.blackbox.config.ReflectionHelper;

import java.security.MessageDigest;

import androidx.annotation.Nullable;

public class AltServiceIdProvider extends IdProviderBase {

    /**
     * Lowercase hex digest of the first signing certificate. It is computed once and reused, and
     * stays null until a digest succeeds.
     */
    private static String signatureHash;

    private static String packageName = "";

    private static IdService service;

    /**
     * Hashes a decoded constant with HashUtils; getChannelId reports the result.
     */
    private String getHashedKey() {
        return HashUtils.hash(decode("", 19));
    }

    @SuppressLint("PackageManagerGetSignatures")
    public static String queryId(Context context, String key) {
        try {
            // Cached on the first call, so later queries skip the Context lookup.
            if (TextUtils.isEmpty(packageName)) {
                packageName = context.getPackageName();
            }
            // Recomputed only while unset, so an attempt that fails or finds no signature is
            // simply retried on the next query.
            if (TextUtils.isEmpty(signatureHash)) {
                // ReflectionHelper returns the package info as Object and it is cast here. A null
                // result throws on the next line and ends in the catch below.
                PackageInfo pi = (PackageInfo) ReflectionHelper.invokeMethod(ReflectionHelper.methodNames[1], new AltServiceConnectionImpl(context));
                Signature[] ss = pi.signatures;
                if (ss != null && ss.length > 0) {
                    MessageDigest digest = MessageDigest.getInstance(decode("", 31));
                    byte[] digestBytes = digest.digest(ss[0].toByteArray());
                    StringBuilder sb = new StringBuilder();
                    for (byte digestByte : digestBytes) {
                        // OR-ing 0x100 forces three hex digits, so substring(1, 3) keeps two of
                        // them with any leading zero. For example, byte 0x0A gives 0x10A, then
                        // "10a", then "0a"; byte -1 gives 0x1FF and "ff".
                        sb.append(Integer.toHexString((digestByte & 0xff) | 0x100).substring(1, 3));
                    }
                    signatureHash = sb.toString();
                }
            }
            // The three arguments go out over Binder in this order. Exceptions from the cast or
            // the remote call are caught below and become null.
            String id = ((IdService.Stub.Proxy) service).getIdentifier(packageName, signatureHash, key);
            // An empty reply is reported as null, so callers only have to test one case.
            if (TextUtils.isEmpty(id)) {
                return null;
            }
            return id;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Returns null before touching package info when no service has connected yet.
     */
    public String getId(Context context, String key) {
        if (service == null) {
            return null;
        }
        return queryId(context, key);
    }

    /**
     * Turns a string of character pairs into text. Each pair becomes one byte: the first
     * character's position in the lookup string gives the high nibble and the second gives the low
     * nibble. The first byte is then XORed with a fixed constant, and each later byte with the
     * previous output and a byte derived from key, so decoding runs strictly left to right. Any
     * exception is printed and an empty string is returned.
     */
    private static String decode(String str, int key) {
        try {
            // 解密
            byte keyLenEx = (byte) (key ^ 0x43);
            char[] sArray = str.toCharArray();
            int len = sArray.length / 2;
            byte[] result = new byte[len];
            for (int i = 0; i < len; i++) {
                byte mainPart = (byte) ("".indexOf(sArray[2 * i]) << 4);
                byte eachPart = (byte) ("".indexOf(sArray[2 * i + 1]));
                result[i] = (byte) (mainPart | eachPart);
            }
            int buffer = (byte) (result[0] ^ 0x18);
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

    public AltServiceIdProvider(Context context, OaidConfig config) {
        super(context, config);
    }

    @Override
    public String getAuthority() {
        return decode("", 112);
    }

    @Override
    @Nullable
    public String getChannelId() {
        return getHashedKey();
    }

    public static String getPackageName() {
        return packageName;
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(decode("", 85), decode("", 0)));
        intent.setAction(decode("", 73));
        return intent;
    }

    @Override
    public String getProviderId() {
        return getId(context, decode("", 1));
    }

    @Override
    public boolean isAvailable() {
        // Checking availability costs a full remote query, since it is true only when a non-empty
        // id comes back.
        return !TextUtils.isEmpty(getProviderId());
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The static field is written through this, so a new connection replaces the proxy for all
        // instances. It is set before the callback so that getProviderId already works inside
        // onConnected.
        this.service = IdService.Stub.asInterface(service);
        callback.onConnected(this);
    }
}
