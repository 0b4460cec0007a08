/*
 * Obtains an identifier from a bound remote service through an IdInterface proxy. The base class
 * binds with the component and action from createIntent, and onServiceConnected keeps the proxy in
 * a static field and calls back. Each getProviderId goes through queryId. On first use, queryId
 * fills a static cache of this app's package name and the hex digest of its first signing
 * certificate; it then passes both with a key in a remote requestString call. All failures come
 * back as null.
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

public class ServiceIdProvider extends IdProviderBase {

    /**
     * Hex digest of the first certificate, shared across instances; null until computed.
     */
    private static String signatureHash;

    /**
     * Starts empty so that the first queryId fills it from the Context.
     */
    private static String packageName = "";

    private static IdInterface service;

    /**
     * getChannelId returns this hash of a decoded constant.
     */
    private String getHashedKey() {
        return HashUtils.hash(decode("", 32));
    }

    @SuppressLint("PackageManagerGetSignatures")
    public static String queryId(Context context, String key) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                packageName = context.getPackageName();
            }
            // Computed only while unset. If the package has no signatures, the field stays empty
            // and the next call tries again.
            if (TextUtils.isEmpty(signatureHash)) {
                // ReflectionHelper returns the package info untyped. A null result makes the
                // signature read throw, and the catch turns that into null.
                PackageInfo pi = (PackageInfo) ReflectionHelper.invokeMethod(ReflectionHelper.methodNames[1], new ServiceConnectionImpl(context));
                Signature[] ss = pi.signatures;
                if (ss != null && ss.length > 0) {
                    // The digest algorithm name is itself decoded; an unknown name throws and ends
                    // in the catch.
                    MessageDigest digest = MessageDigest.getInstance(decode("", 109));
                    byte[] digestBytes = digest.digest(ss[0].toByteArray());
                    StringBuilder sb = new StringBuilder();
                    for (byte digestByte : digestBytes) {
                        // Each byte becomes exactly two lowercase hex digits, because 0x100
                        // guarantees a leading digit to drop: 0x05 yields 0x105, then "105", then
                        // "05".
                        sb.append(Integer.toHexString((digestByte & 0xff) | 0x100).substring(1, 3));
                    }
                    signatureHash = sb.toString();
                }
            }
            // Package name, digest and key are sent in that order. Exceptions from the cast or the
            // remote call are caught below.
            String id = ((IdInterface.Stub.Proxy) service).requestString(packageName, signatureHash, key);
            if (TextUtils.isEmpty(id)) {
                return null;
            }
            return id;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Skips the package lookup entirely while disconnected.
     */
    public String getId(Context context, String key) {
        if (service == null) {
            return null;
        }
        return queryId(context, key);
    }

    /**
     * Decodes pair-encoded text. Two characters make one byte via their positions in the lookup
     * string, then a running XOR with a key-derived byte restores each byte from its predecessor.
     * Any exception is printed and an empty string is returned.
     */
    private static String decode(String str, int key) {
        try {
            // 解密
            byte keyLenEx = (byte) (key ^ 0x5c);
            char[] sArray = str.toCharArray();
            int len = sArray.length / 2;
            byte[] result = new byte[len];
            for (int i = 0; i < len; i++) {
                byte mainPart = (byte) ("".indexOf(sArray[2 * i]) << 4);
                byte eachPart = (byte) ("".indexOf(sArray[2 * i + 1]));
                result[i] = (byte) (mainPart | eachPart);
            }
            int buffer = (byte) (result[0] ^ 0x6c);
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

    public ServiceIdProvider(Context context, OaidConfig config) {
        super(context, config);
    }

    @Override
    public String getAuthority() {
        return decode("", 82);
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
        intent.setComponent(new ComponentName(decode("", 26), decode("", 97)));
        intent.setAction(decode("", 44));
        return intent;
    }

    @Override
    public String getProviderId() {
        // The key passed to the service is a decoded constant, fixed for this provider.
        return getId(context, decode("", 23));
    }

    @Override
    public boolean isAvailable() {
        // True only if the remote lookup returns a non-empty id.
        return !TextUtils.isEmpty(getProviderId());
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Written before the callback runs. Because it is static, it replaces the proxy that every
        // instance uses.
        this.service = IdInterface.Stub.asInterface(service);
        callback.onConnected(this);
    }
}
