// A small replacement for twitter-core's Logger (Twitter Kit), which no registry serves.
package com.twitter.sdk.android.core;

public interface Logger {
    void e(String tag, String text, Throwable throwable);
}
