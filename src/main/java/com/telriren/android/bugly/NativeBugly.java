/*
 * Loads the native library at class initialization; init reaches the native entry point only if
 * that load succeeded and the dump path is non-empty.
 */
package com.telriren.android.bugly;

import android.content.Context;
import android.text.TextUtils;

import unnamed.Preconditions7;

public class NativeBugly {

    private static boolean libraryLoaded;

    static {
        try {
            System.loadLibrary("tdcoreplugin");
            libraryLoaded = true;
        } catch (Throwable e) {
            // library unavailable; native init stays disabled
        }
    }

    public static boolean init(Context context, String appId, String path) {
        if (TextUtils.isEmpty(path)) {
            Preconditions7.log(" dump file is empty.");
            return false;
        } else {
            // Only a positive native result counts as success; a failed load returns false without
            // making the native call.
            return libraryLoaded && nativeInit(context, appId, path) > 0;
        }
    }

    private static native int nativeInit(Context context, String appId, String path);
}
