/*
 * Turns the callback's two outcomes into scribe events built on the shared base config: onComplete
 * sends an impression with empty brand and tweet, and onFailure sends a click carrying the given
 * tweet id. Both send an empty item list.
 */
package unnamed;

import java.util.Collections;

/**
 * Default implementation for logging to scribe.
 */
public class ScribeLogger implements ResultCallback7 {
    public final ScribeClient scribeClient;

    /**
     * Constructor for ScribeLogger.
     *
     * @param scribeClient Client used to communicate with scribe
     */
    public ScribeLogger(final ScribeClient scribeClient) {
        if (scribeClient == null) {
            ScribeChecks.failNull("scribeClient must not be null");
            // throw null ensures a NullPointerException even if failNull returns, so scribeClient
            // is never null afterward.
            throw null;
        }
        this.scribeClient = scribeClient;
    }

    @Override
    public void onComplete() {
        final ComposerConfig config =
                TweetEventNames.baseConfig.withBrand("")
                        .withTweet("")
                        .withEvent("impression")
                        .build();
        scribeClient.send(config, Collections.EMPTY_LIST);
    }

    @Override
    public void onFailure(final String tweetId) {
        final ComposerConfig config =
                TweetEventNames.baseConfig.withBrand("")
                        .withTweet(tweetId)
                        .withEvent("click")
                        .build();
        scribeClient.send(config, Collections.EMPTY_LIST);
    }
}
