/*
 * Keeps a device token in two places: an in-memory CachedToken guarded by tokenLock, and a
 * hex-timestamped string in preferences guarded by fileLock. It also builds encrypted,
 * Base64-encoded report and request strings from device identifiers, partner settings and the
 * stored token. Freshness checks compare the stored timestamp's age with a TTL that defaults to
 * 259200000 ms (three days). Preference keys come from signPayload, which ties them to the
 * configured app key and partner code.
 */
package com.telriren.android.blackbox.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.telriren.android.blackbox.digest.HashUtils;
import com.telriren.android.blackbox.config.CachedToken;
import com.telriren.android.core.config.ConfigHolder;
import com.telriren.android.core.util.AppContext;
import com.telriren.android.core.util.Preferences;
import com.telriren.android.shell.common.DeviceIdentifiers;
import com.telriren.android.shell.common.HelperJNI;
import com.telriren.android.shell.common.Signer;
import com.telriren.android.shell.secure.JsonCipher;
import com.telriren.android.shell.secure.SecureStore;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Locale;

import org.json.JSONObject;

import unnamed.Nullable2;

public class TokenStore {

    public static final String tokenKey = $("", 47);
    public static final String tokenAttribute = $("", 12);
    private static final Object tokenLock = new Object();
    private static final Object fileLock = new Object();
    private static CachedToken cachedToken = null;
    /**
     * Holds identifiers already returned by nextUniqueId; retryCount counts duplicate hits across
     * calls.
     */
    private static final HashSet<String> seenValues = new HashSet<String>();
    private static int retryCount = 0;

    public static boolean isTokenValid(Context context) {
        synchronized (tokenLock) {
            if (cachedToken == null || TextUtils.isEmpty(cachedToken.getToken())) {
                return false;
            } else {
                long ttlMs = getTokenTtl(context);
                // Example: a token stamped 80 hours ago has an age of 288000000 ms, which exceeds
                // the default 259200000 ms, so it is invalid.
                long age = System.currentTimeMillis() - cachedToken.getTimestamp();
                return age <= ttlMs;
            }
        }
    }

    @NonNull
    public static String buildEncryptedReport(Context context) {
        final ConfigHolder configHolder = ConfigHolder.getInstance();
        try {
            if (context == null) {
                context = AppContext.get();
            }

            JSONObject payload = new JSONObject();
            String oaid = DeviceIdentifiers.getOaid();
            String vaid = DeviceIdentifiers.getVaid();
            payload.put($("", 43), oaid);
            payload.put($("", 67), vaid);
            long timestamp = System.currentTimeMillis();
            payload.put($("", 120), timestamp);

            // 先查找之前缓存的 token
            CachedToken cachedToken = loadCachedToken(context);
            if (cachedToken != null && !TextUtils.isEmpty(cachedToken.getToken())) {
                payload.put(tokenKey, cachedToken.getToken());
            } else {
                payload.put($("", 31), "");
            }

            payload.put($("", 67), configHolder.partnerCode != null ? configHolder.partnerCode : "");
            payload.put($("", 47), 1);
            payload.put($("", 118), $("", 6));

            // Failures anywhere in building, encrypting or signing are caught below and returned
            // as an error-result string, so this method does not throw.
            String jsonData = JsonCipher.encrypt(payload, configHolder.cipherKey);
            // The signature uses the same timestamp that was put in the payload. Flag 11 is
            // URL_SAFE | NO_WRAP | NO_PADDING.
            return concatPair(toBase64(jsonData.getBytes(StandardCharsets.UTF_8)), toBase64(Signer.sign(context, timestamp).getBytes(StandardCharsets.UTF_8)));
        } catch (Throwable e) {
            return DeviceIdentifiers.toErrorResult(e).toString();
        }
    }

    private static String $(String encoded, int seed) {
        try {
            int byteLen = encoded.length() / 2;
            char[] enBytes = encoded.toCharArray();
            byte[] deBytes = new byte[byteLen];
            // 第一步解密
            for (int i = 0; i < byteLen; ++i) {
                deBytes[i] = (byte) ("".indexOf(enBytes[i * 2]) << 4 | "".indexOf(enBytes[i * 2 + 1]));
            }
            // 第二步解密
            byte key = (byte) (seed ^ 0x17);
            byte last = (byte) (deBytes[0] ^ 0x2c);
            deBytes[0] = last;
            for (int i = 1; i < byteLen; ++i) {
                last = (byte) (last ^ deBytes[i] ^ key);
                deBytes[i] = last;
            }
            return new String(deBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Asks native code for a candidate and returns it if unseen; a duplicate triggers a recursive
     * retry. Because retryCount is not reset on success, duplicates over many calls add up: once
     * it reaches 20, the next duplicate is returned anyway and the counter resets. An empty or
     * null key is returned unchanged, and a null native result returns null.
     */
    public static String nextUniqueId(String key, int size) {
        if (TextUtils.isEmpty(key)) {
            return key;
        }
        // Caps memory by forgetting all seen values once 1000 are held, after which earlier values
        // can repeat.
        if (seenValues.size() >= 1000) {
            seenValues.clear();
            retryCount = 0;
        }
        Object result = HelperJNI.i1lli1il1ii(47, new Object[]{});
        if (result != null) {
            String candidate = (String) result;
            if (seenValues.add(candidate)) {
                return candidate;
            }
            if (retryCount < 20) {
                retryCount++;
            } else {
                retryCount = 0;
                return candidate;
            }
        } else {
            return null;
        }
        return nextUniqueId(key, size);
    }

    public static void clearCachedToken() {
        synchronized (tokenLock) {
            cachedToken = null;
        }
    }

    /**
     * Produces prefix + first + separator + second; both builders use it to join the encrypted
     * payload with a second part.
     */
    private static String concatPair(String first, String second) {
        return $("", 25) + first + $("", 85) + second;
    }

    public static void storeToken(Context context, String token, long timestamp) {
        if (context == null) {
            return;
        }
        String storageKey = signPayload($("", 29));
        // The stored value starts with the timestamp in hex followed by the transformed token;
        // loadFreshValue parses this shape back.
        Preferences.putString(context, storageKey,
                String.format(Locale.US, $("", 75), Long.toHexString(timestamp), TokenCodec.transform(token)));
    }

    private static String toBase64(byte[] data) {
        return Base64.encodeToString(data, 11);
    }

    @NonNull
    public static String signPayload(String input) {
        ConfigHolder configHolder = ConfigHolder.getInstance();
        // Concatenation turns a null appKey or partnerCode into the text "null" rather than
        // failing.
        String signInput = configHolder.appKey + $("", 68) + configHolder.partnerCode;
        return input + $("", 58) + HashUtils.hash(signInput);
    }

    @NonNull
    public static String buildEncryptedRequest(String extra) {
        ConfigHolder configHolder = ConfigHolder.getInstance();
        try {
            JSONObject payload = new JSONObject();
            payload.put($("", 125), 1);
            payload.put($("", 85), $("", 62));
            String partnerKey = $("", 54);
            String partnerCode = configHolder.partnerCode;
            String channel = "";
            payload.put(partnerKey, partnerCode == null ? "" : partnerCode);
            String oaid = DeviceIdentifiers.getOaid();
            String vaid = DeviceIdentifiers.getVaid();
            // The OAID is left out when empty or when it equals one specific marker string.
            if (!TextUtils.isEmpty(oaid) && !$("", 25).equals(oaid)) {
                payload.put($("", 126), oaid);
            }
            if (!TextUtils.isEmpty(vaid)) {
                payload.put($("", 101), vaid);
            }
            String configChannel = configHolder.channel;
            if (configChannel != null) {
                channel = configChannel;
            }
            if (!TextUtils.isEmpty(channel)) {
                payload.put($("", 4), channel);
            }
            long timestamp = System.currentTimeMillis();
            payload.put($("", 1), timestamp);
            // extra is appended as given, without Base64 encoding.
            return concatPair(toBase64(JsonCipher.encrypt(payload, configHolder.cipherKey).getBytes(StandardCharsets.UTF_8)), extra);
        } catch (Throwable e) {
            return DeviceIdentifiers.toErrorResult(e).toString();
        }
    }

    public static void saveTimestamp(Context context, long timestamp) {
        // The timestamp is multiplied by 1000 before storing, so callers pass it in units a
        // thousand times coarser than what is stored.
        Preferences.putLong(context, signPayload($("", 73)), timestamp * 1000L);
    }

    public static void saveSignedToken(Context context, String token, long timestamp) {
        synchronized (fileLock) {
            // Backdates the stored time by 600000 ms (ten minutes), so the saved token counts as
            // expired ten minutes sooner.
            String storedToken = String.format(Locale.US, $("", 41), Long.toHexString(timestamp - 600000L), TokenCodec.transform(token));
            Preferences.putString(context, getDeviceFingerprint(), storedToken);
        }
    }

    public static void setCachedToken(String token, long timestamp, boolean minusTen) {
        synchronized (tokenLock) {
            // With minusTen, a token stamped at time T is recorded as T - 600000 and so expires
            // ten minutes earlier.
            long shift = minusTen ? 600000L : 0L;
            cachedToken = new CachedToken(token, timestamp - shift);
        }
    }

    @Nullable2
    public static CachedToken loadCachedToken(Context context) {
        synchronized (fileLock) {
            // Nothing is read while PrefStore is enabled, and null is returned.
            if (!PrefStore.isEnabled(context)) {
                Strings.init(context);
                String value = SecureStore.read(context, getDeviceFingerprint());
                if (!TextUtils.isEmpty(value) && value.contains($("", 54))) {
                    int separatorIndex = value.indexOf($("", 23));
                    // The token starts two characters past the separator's index; a non-hex prefix
                    // makes Long.parseLong throw NumberFormatException, which is not caught here.
                    String tokenVal = TokenCodec.transform(value.substring(separatorIndex + 2));
                    long timestampVal = Long.parseLong(value.substring(0, separatorIndex), 16);
                    return new CachedToken(tokenVal, timestampVal);
                }
            }
            return null;
        }
    }

    public static String getDeviceFingerprint() {
        // The guarded resolver is used whenever ContextGuard.current() returns a non-null value.
        if (ContextGuard.current() != null) {
            return Strings.resolveGuarded($("", 43));
        }
        return Strings.resolve($("", 83));
    }

    @Nullable2
    public static CachedToken getCachedToken() {
        synchronized (tokenLock) {
            return cachedToken;
        }
    }

    @Nullable2
    public static String loadFreshValue(Context context) {
        if (context == null) {
            return null;
        }
        String storedToken = Preferences.getString(context, signPayload($("", 0)), null);
        if (TextUtils.isEmpty(storedToken) || !storedToken.contains($("", 40))) {
            return null;
        }
        int idx = storedToken.indexOf($("", 122));
        String decoded = TokenCodec.transform(storedToken.substring(idx + 2));
        long storedTime = Long.parseLong(storedToken.substring(0, idx), 16);
        // Freshness uses a fixed three-day window, not getTokenTtl. Example: stored 2 days ago
        // gives 172800000 ms, so the token is returned; at 4 days (345600000 ms) it gives null.
        return System.currentTimeMillis() - storedTime > 259200000L ? null : decoded;
    }

    public static boolean hasFreshToken(Context context) {
        synchronized (fileLock) {
            // loadCachedToken takes fileLock again; Java monitors are reentrant, so this nested
            // lock does not deadlock.
            CachedToken cached = loadCachedToken(context);
            if (cached == null) {
                return false;
            }
            long storedTime = cached.getTimestamp();
            long ttl = getTokenTtl(context);
            return System.currentTimeMillis() - storedTime <= ttl;
        }
    }

    private static long getTokenTtl(Context context) {
        // Falls back to 259200000 ms (three days) when no TTL has been saved.
        return Preferences.getLong(context, signPayload($("", 101)), 259200000L);
    }

    public static void clearStoredToken(Context context) {
        synchronized (fileLock) {
            Preferences.remove(context, getDeviceFingerprint());
        }
    }
}
