/*
 * Keeps SDK settings in shared preferences, each key suffixed with a hash of the configured
 * default domain and suffix, so entries are tied to one configuration. It saves and reads a flag,
 * a status, a code, a digit string, a timestamp-and-count pair and durations, turning hours and
 * minutes into milliseconds on save. isEnabled lets a stored status of 0 or 1 override the
 * holder's default. shouldRefresh turns the cached count into a percent chance.
 */
package com.telriren.android.blackbox.config;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.regex.Pattern;

import com.telriren.android.base.config.ConfigHolder;
import com.telriren.android.base.util.PrefsStore;
import com.telriren.android.blackbox.util.Digests;
import unnamed.Nullable2;

public class PrefStore {
    private static final String keyEnabled = decode("", 12);
    private static final String keyFlag = decode("", 33);
    private static final String keyParam = decode("", 46);
    private static final String keyRefresh = decode("", 86);
    private static final String keyStatus = decode("", 99);
    private static final String keyTtl = decode("", 1);

    // Decodes an obfuscated hex string with a rolling XOR.
    private static String decode(String str, int key) {
        String importedString;
        try {
            int count = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[count];
            for (int i = 0; i < count; i++) {
                bytes[i] = (byte) (("".indexOf(charArray[i * 2]) << 4) | "".indexOf(charArray[(i * 2) + 1]));
            }
            byte k = (byte) (key ^ 0x13);
            byte v = (byte) (bytes[0] ^ 0xf);
            bytes[0] = v;
            for (int i2 = 1; i2 < count; i2++) {
                v = (byte) ((v ^ bytes[i2]) ^ k);
                bytes[i2] = v;
            }
            importedString = new String(bytes, "");
            return importedString;
        } catch (Exception e) {
            e.printStackTrace();
            importedString = "";
            return importedString;
        }
    }

    public static void setHourExpiry(Context context, long hours) {
        // Stored in milliseconds, so 2 hours is written as 7,200,000.
        PrefsStore.putLong(context, buildKey(decode("", 111)), hours * 3600000L);
    }

    @NonNull
    private static String buildKey(String name) {
        ConfigHolder mConfig = ConfigHolder.getInstance();
        String argHash = Digests.hash(mConfig.defaultDomain + decode("", 125) + mConfig.suffix);
        return name + decode("", 50) + argHash;
    }

    public static void saveFlag(Context context, int flag) {
        PrefsStore.putInt(context, buildKey(decode("", 28)), flag);
    }

    public static int getFlag(Context context) {
        // Defaults to 1 when nothing has been stored.
        return PrefsStore.getInt(context, buildKey(decode("", 30)), 1);
    }

    public static int getStatus(Context context) {
        // -1 is the unset marker that isEnabled checks for.
        return PrefsStore.getInt(context, buildKey(decode("", 106)), -1);
    }

    public static void saveCode(Context context, int code) {
        PrefsStore.putInt(context, buildKey(decode("", 52)), code);
    }

    private static boolean isDigits(String str) {
        return Pattern.matches(decode("", 109), str);
    }

    public static void saveMinutes(Context context, long minutes) {
        // Stored in milliseconds, so 5 minutes is written as 300,000.
        PrefsStore.putLong(context, buildKey(decode("", 29)), minutes * 60000L);
    }

    public static void saveTimestampAndCount(Context context, long ts, int cnt) {
        // The timestamp is written as lowercase hex followed by the count, in the shape
        // getCachedCode parses back.
        PrefsStore.putString(context, buildKey(decode("", 28)), String.format(Locale.US, decode("", 39), new Object[]{Long.toHexString(ts), Integer.valueOf(cnt)}));
    }

    public static void saveDigits(Context context, String digits) {
        String key = buildKey(decode("", 94));
        // Null or empty clears the entry; a non-empty value that fails the pattern is ignored and
        // leaves the old value in place.
        if (!TextUtils.isEmpty(digits)) {
            if (isDigits(digits)) {
                PrefsStore.putString(context, key, digits);
            }
        } else {
            PrefsStore.putString(context, key, "");
        }
    }

    private static boolean isWithinPercent(float percent) {
        // nextInt(100) gives 0 to 99, so a percent of 30 is true for 30 of 100 outcomes; 0 or less
        // is never true and 100 or more always is.
        return new SecureRandom().nextInt(100) < percent;
    }

    public static boolean isEnabled(Context context) {
        ConfigHolder holder = ConfigHolder.getInstance();
        int status = getStatus(context);
        // Unset (-1) and any status other than 0 or 1 fall back to the holder's enabled default; 1
        // means enabled and 0 disabled.
        if (status == -1) {
            return holder.enabled;
        }
        if (status == 1 || status == 0) {
            return status == 1;
        } else {
            return holder.enabled;
        }
    }

    public static int getCachedCode(Context context) {
        String data = PrefsStore.getString(context, buildKey(decode("", 58)), "");
        // Missing data, or data without the separator, counts as zero.
        if (TextUtils.isEmpty(data)) {
            return 0;
        }
        if (!data.contains(decode("", 42))) {
            return 0;
        }
        int sepIdx = data.indexOf(decode("", 55));
        // The count is read from two characters past the separator's start, and the hex timestamp
        // from everything before it.
        String countStr = data.substring(sepIdx + 2);
        String hexStr = data.substring(0, sepIdx);
        long timestamp = 0;
        int count = 0;
        // A parse failure leaves timestamp or count at 0; a zero timestamp makes the age larger
        // than the default one-day expiry, so 0 is returned.
        try {
            timestamp = Long.parseLong(hexStr, 16);
            count = Integer.parseInt(countStr);
        } catch (Exception e) {
        }
        // Entries older than the stored expiry yield 0; saved 25 hours ago under the default one
        // day, the count is dropped.
        if (System.currentTimeMillis() - timestamp > getExpiryMillis(context)) {
            return 0;
        }
        return count;
    }

    @Nullable2
    public static int[] getIntList(Context context) {
        String data = PrefsStore.getString(context, buildKey(decode("", 122)), "");
        // Null when the stored text does not match the pattern; otherwise it is split and each
        // part parsed as an int.
        if (!isDigits(data)) {
            return null;
        }
        String[] parts = data.split(decode("", 55));
        int[] result = new int[parts.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = Integer.parseInt(parts[i]);
        }
        return result;
    }

    public static boolean shouldRefresh(Context context) {
        // The cached count acts as a percentage: 25 gives about a one-in-four chance of true, and
        // a missing or expired count of 0 never refreshes.
        return isWithinPercent((float) getCachedCode(context));
    }

    public static long getExpiryMillis(Context context) {
        // One day in milliseconds when no expiry has been saved.
        return PrefsStore.getLong(context, buildKey(decode("", 13)), 86400000L);
    }
}
