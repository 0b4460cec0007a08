// A small replacement for twitter-core (no registry serves it): the app's consumer key and secret.
package com.twitter.sdk.android.core;

/** The consumer key and secret that the app signs in to Twitter with. */
public class TwitterAuthConfig {
    private final String consumerKey;
    private final String consumerSecret;

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }

    public String getConsumerKey() {
        return consumerKey;
    }

    public String getConsumerSecret() {
        return consumerSecret;
    }
}
