// A small replacement for twitter-core (no registry serves it): a signed-in user's OAuth token.
package com.twitter.sdk.android.core;

/** The OAuth token and secret of a signed-in user. */
public class TwitterAuthToken {
    public final String token;
    public final String secret;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
