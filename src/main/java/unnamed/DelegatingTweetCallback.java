package unnamed;

import com.twitter.sdk.android.core.TwitterException;

/**
 * {@link TwitterCallback} wrapper that logs error then forwards to
 * delegate {@link TwitterCallback}.
 *
 * @param <T> expected result type
 */
public abstract class DelegatingTweetCallback<T> extends TwitterCallback<T> {

    public final TwitterCallback delegate;
    public final TweetLogger logger;

    public DelegatingTweetCallback(TwitterCallback delegate, TweetLogger logger) {
        this.delegate = delegate;
        this.logger = logger;
    }

    @Override
    public void failure(TwitterException exception) {
        // Logs before forwarding, under the "TweetUi" tag. exception must be non-null.
        logger.error("TweetUi", exception.getMessage(), exception);
        // A null delegate is allowed, and the failure is then only logged.
        if (delegate != null) {
            delegate.failure(exception);
        }
    }
}
