// A small replacement for twitter-core's DefaultLogger (Twitter Kit), which no registry serves: logs at or above its level to android.util.Log.
package com.twitter.sdk.android.core;

import android.util.Log;

public class DefaultLogger implements Logger {
    private final int logLevel;

    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public void e(String tag, String text, Throwable throwable) {
        if (logLevel <= Log.ERROR) {
            Log.e(tag, text, throwable);
        }
    }
}
