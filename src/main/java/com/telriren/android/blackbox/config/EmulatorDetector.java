/*
 * Decides whether the app runs on an emulator by checking, in order, a caller-supplied string, the
 * device brand, the device model and the current process name, and returns true at the first
 * match. A null context returns false before any check. The five static key fields are decoded
 * once at class load, but isEmulator does not read them.
 */
package com.telriren.android.blackbox.config;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

public class EmulatorDetector {
    private static final String keyBrand = decode("", 8);
    private static final String keyGoogleSdk = decode("", 12);
    private static final String keyModel = decode("", 120);
    private static final String keyProcessName = decode("", 101);
    private static final String keyService = decode("", 51);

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
            byte k = (byte) (key ^ 0x70);
            byte v = (byte) (bytes[0] ^ 0x1d);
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

    public static boolean isEmulator(Context context, String str) {
        if (context == null) {
            return false;
        }
        // The caller's string counts only when it is non-empty and contains either of two decoded
        // markers.
        if (!TextUtils.isEmpty(str) && (str.contains(decode("", 46)) || str.contains(decode("", 54)))) {
            return true;
        }
        String brand = Build.BRAND;
        // Build.BRAND is cut to its first 30 characters before the exact comparison, so a longer
        // brand matches only if that prefix equals the decoded value.
        if (brand != null && brand.length() > 30) {
            brand = brand.substring(0, 30);
        }
        if (decode("", 37).equals(brand)) {
            return true;
        }
        if (decode("", 33).equals(Build.MODEL)) {
            return true;
        }
        // The process name comes from ProcessUtils with a system service cast to ActivityManager;
        // an empty name means false.
        String processInfo = ProcessUtils.getProcessName(context, (ActivityManager) context.getSystemService(decode("", 1)));
        return !TextUtils.isEmpty(processInfo) && processInfo.contains(decode("", 2));
    }
}
