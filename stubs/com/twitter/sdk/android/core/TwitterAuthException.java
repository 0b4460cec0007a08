// A small replacement for twitter-core (no registry serves it): the error of a sign-in that did not complete.
package com.twitter.sdk.android.core;

/** A Twitter sign-in that was cancelled or refused. */
public class TwitterAuthException extends TwitterException {
    public TwitterAuthException(String message) {
        super(message);
    }
}
