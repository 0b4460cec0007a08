/*
 * Client for Twitter statuses and favorites that posts results through a Handler and keeps bounded
 * caches of tweets and cards keyed by id. Single-tweet fetches check the tweet cache first and
 * fill it from the network through ShowCallback. Batch lookups always go to the network, and
 * LookupCallback reorders their results. Favorite and retweet actions first call ensureAuthorized
 * and run the request only if there is an active session; without one, the auth failure goes to
 * the wrapping callback.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.TwitterException;

import java.util.List;

public class TweetApi {

    /**
     * Also used as the capacity of both caches, so each is built with a limit of 20 entries.
     */
    public static final int PAGE_SIZE = 20;

    public final Handler handler;
    public final ListSession client;
    public final SessionProvider<TwitterSession> sessionStore;
    public final BoundedCache<Long, Tweet> tweetCache;
    public final BoundedCache<Long, TweetCard> cardCache;

    public TweetApi(Handler handler, SessionProvider<TwitterSession> sessionStore) {
        // Uses ListSession.getDefault() as the client when none is given.
        this(handler, sessionStore, ListSession.getDefault());
    }

    public TweetApi(Handler handler, SessionProvider<TwitterSession> sessionStore, ListSession listSession) {
        this.client = listSession;
        this.handler = handler;
        this.sessionStore = sessionStore;

        this.tweetCache = new BoundedCache<>(PAGE_SIZE);
        this.cardCache = new BoundedCache<>(PAGE_SIZE);
    }

    /**
     * Delivers through the handler, so even a cache hit reaches the callback asynchronously on the
     * handler's thread; a null callback is ignored.
     */
    public final void postResult(final Tweet tweet, final TwitterCallback<Tweet> callback) {
        if (callback == null) { return; }

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Cached results carry no response metadata, hence the null second argument.
                callback.onSuccess(new Result4<>(tweet, null));
            }
        });
    }

    public TweetCard getCard(Tweet tweet) {
        if (tweet == null) { return null; }

        // Cards are cached by tweet id, so a repeat call for the same tweet skips CardMapper.
        TweetCard card = cardCache.get(tweet.id);
        if (card != null) {
            return card;
        }

        card = CardMapper.toCard(tweet);
        // A null card or a card with an empty url is returned without caching, so such tweets are
        // mapped again on every call.
        if (card == null || TextUtils.isEmpty(card.url)) {
            return card;
        }

        cardCache.put(tweet.id, card);
        return card;
    }

    public void ensureAuthorized(TwitterCallback<TwitterSession> callback) {
        // Runs synchronously: the callback is invoked before this method returns, on the caller's
        // thread.
        TwitterSession session = sessionStore.getActiveSession();
        if (session == null) {
            callback.onFailure(new TwitterAuthException("User authorization required"));
        } else {
            callback.onSuccess(new Result4<>(session, null));
        }
    }

    public void fetchTweet(final long id, final TwitterCallback<Tweet> callback) {
        Tweet tweet = tweetCache.get(id);
        if (tweet != null) {
            // Serves from the cache and returns without a network call.
            postResult(tweet, callback);
            return;
        }

        // The show request has no extra options; ShowCallback stores the fetched tweet in the
        // cache.
        client.getCore().statuses().show(id, null, null, null).enqueue(new ShowCallback(callback));
    }

    public void fetchTweets(final List<Long> ids, final TwitterCallback<List<Tweet>> callback) {
        // Joins the ids into one comma-separated query value, e.g. [10, 20, 30] becomes
        // "10,20,30".
        String idQueryParam = TextUtils.join(",", ids);

        // Unlike fetchTweet, this path neither reads nor fills the tweet cache.
        client.getCore().statuses().lookup(idQueryParam, null, null, null).enqueue(new LookupCallback(ids, callback));
    }

    public void createFavorite(final long id, final TwitterCallback<Tweet> callback) {
        // The caller's callback goes both to the delegating wrapper and to the request below, so
        // it gets the favorite result or the auth failure.
        ensureAuthorized(new DelegatingTweetCallback<TwitterSession>(callback, Loggers.defaultLogger()) {
            @Override
            public void onSuccess(Result4<TwitterSession> result) {
                // Builds a client bound to the authorized session, so the request is made as that
                // user.
                client.forSession(result.data).favorites().create(id, false).enqueue(callback);
            }
        });
    }

    public void unfavorite(final long id, final TwitterCallback<Tweet> callback) {
        ensureAuthorized(new DelegatingTweetCallback<TwitterSession>(callback, Loggers.defaultLogger()) {
            @Override
            public void onSuccess(Result4<TwitterSession> result) {
                // Same flow as createFavorite, but destroys the favorite.
                client.forSession(result.data).favorites().destroy(id, false).enqueue(callback);
            }
        });
    }

    public void retweet2(final long id, final TwitterCallback<Tweet> callback) {
        ensureAuthorized(new DelegatingTweetCallback<TwitterSession>(callback, Loggers.defaultLogger()) {
            @Override
            public void onSuccess(Result4<TwitterSession> result) {
                // Same authorize-then-request flow, sending a retweet as the session user.
                client.forSession(result.data).statuses().retweet(id, false).enqueue(callback);
            }
        });
    }

    public void unretweet2(final long id, final TwitterCallback<Tweet> callback) {
        ensureAuthorized(new DelegatingTweetCallback<TwitterSession>(callback, Loggers.defaultLogger()) {
            @Override
            public void onSuccess(Result4<TwitterSession> result) {
                // Same authorize-then-request flow, undoing the retweet.
                client.forSession(result.data).statuses().unretweet(id, false).enqueue(callback);
            }
        });
    }

    public void cacheTweet(Tweet tweet) {
        // Keys the cache by the tweet's own id, so a later fetchTweet with that id is a cache hit.
        tweetCache.put(tweet.id, tweet);
    }

    /**
     * Inner class, so it can reach the enclosing API's cache through cacheTweet.
     */
    public class ShowCallback extends TwitterCallback<Tweet> {
        public final TwitterCallback<Tweet> callback;

        public ShowCallback(TwitterCallback<Tweet> cb) {
            super();
            callback = cb;
        }

        @Override
        public void onFailure(TwitterException e) {
            callback.onFailure(e);
        }

        @Override
        public void onSuccess(Result4<Tweet> result) {
            final Tweet tweet = result.data;

            // The tweet is cached before the callback runs, even when the callback is null.
            cacheTweet(tweet);

            if (callback != null) {
                // Rewraps the tweet with the original response metadata.
                callback.onSuccess(new Result4<>(tweet, result.meta));
            }
        }
    }

    public class LookupCallback extends TwitterCallback<List<Tweet>> {
        public final TwitterCallback<List<Tweet>> callback;
        /**
         * Holds the requested ids in request order; the callback uses them to reorder the
         * response.
         */
        public final List<Long> userIds;

        public LookupCallback(List<Long> ids, TwitterCallback<List<Tweet>> cb) {
            super();
            callback = cb;
            userIds = ids;
        }

        @Override
        public void onFailure(TwitterException e) {
            callback.onFailure(e);
        }

        @Override
        public void onSuccess(Result4<List<Tweet>> result) {
            if (callback != null) {
                // Passes the requested id list and the returned tweets to ListUtils.reorderByIds
                // before delivering them.
                final List<Tweet> tweets = ListUtils.reorderByIds(userIds, result.data);
                callback.onSuccess(new Result4<>(tweets, result.meta));
            }
        }
    }
}
