// A small replacement for twitter-core (com.twitter.sdk.android:twitter-core, no registry serves it): its error type.
package com.twitter.sdk.android.core;

/** A failed Twitter call. */
public class TwitterException extends RuntimeException {
    public TwitterException(String message) {
        super(message);
    }
}
