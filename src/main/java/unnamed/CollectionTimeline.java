/*
 * Loads tweets from one collection in pages through the session's API client. loadNext and
 * loadPrevious both build a request with requestCollection and enqueue it with a
 * CollectionCallback. On success the callback turns the raw response into a TimelineResult: the
 * response's top and bottom ids become the cursor range, and the tweets follow timeline entry
 * order, with each tweet's user, and any quoted tweet's user, filled in from the response's user
 * map. Builder supplies the session (the active one by default) and a page size of 30, and build
 * refuses to proceed without a collection id.
 */
package unnamed;

import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A timeline that retrieves tweets in the given collection.
 */
public class CollectionTimeline extends CursorBase implements ListCallback<Tweet> {
    /**
     * The value getCursor returns for every request.
     */
    public static final String COLLECTION_TYPE = "collection";

    public static final String CUSTOM_PREFIX = "custom-";
    public final String collectionIdentifier;
    public final ListSession account;
    public final Integer count;

    /**
     * Create an instance of this timeline for the given collection.
     *
     * @param activeSession  active session.
     * @param collectionId   Long ID representing the collection.
     * @param recordsPerPage Number of records to request.
     */
    public CollectionTimeline(ListSession activeSession, Long collectionId,
                              Integer recordsPerPage) {
        if (collectionId == null) {
            this.collectionIdentifier = null;
        } else {
            // Prefixes the numeric id, so collection 42 becomes "custom-42". A null id leaves the
            // identifier null.
            this.collectionIdentifier = CUSTOM_PREFIX + Long.toString(collectionId);
        }
        this.account = activeSession;
        this.count = recordsPerPage;
    }

    /**
     * Tweets come out in the order of timeline.entries, and each entry's tweetItem.id is looked up
     * in the tweets map. If checkResponse fails, the result is an empty list rather than null.
     */
    public static List<Tweet> extractTweets(TimelineResponse timelineResponse) {
        if (checkResponse(timelineResponse)) {
            final List<Tweet> tweets = new ArrayList<>();
            for (TimelineResponse.Entry entry : timelineResponse.timeline.entries) {
                tweets.add(withUser(timelineResponse.objects.tweets.get(entry.tweetItem.id),
                        timelineResponse.objects.users));
            }
            return tweets;
        } else {
            return Collections.emptyList();
        }
    }


    /**
     * Treats the response as all or nothing. Both maps must be non-null and non-empty, and entries
     * and cursor must be present. A response with entries but an empty users map therefore yields
     * no tweets.
     */
    private static boolean checkResponse(TimelineResponse timelineResponse) {
        return timelineResponse != null && timelineResponse.objects != null
                && timelineResponse.objects.tweets != null && timelineResponse.objects.users != null
                && !timelineResponse.objects.tweets.isEmpty()
                && !timelineResponse.objects.users.isEmpty()
                && timelineResponse.timeline != null && timelineResponse.timeline.entries != null
                && timelineResponse.timeline.cursor != null;
    }

    /**
     * topId becomes the range's max and bottomId its min. Either id may itself be null. The method
     * returns null only when the response, timeline or cursor is missing.
     */
    public static IdRange extractCursors(TimelineResponse timelineResponse) {
        if (timelineResponse != null && timelineResponse.timeline != null
                && timelineResponse.timeline.cursor != null) {
            Long maxId = timelineResponse.timeline.cursor.topId;
            Long minId = timelineResponse.timeline.cursor.bottomId;

            return new IdRange(maxId, minId);
        } else {
            return null;
        }
    }

    /**
     * Rebuilds the tweet with its user taken from the map by the tweet's user id. A quoted tweet
     * is rebuilt the same way by recursion, so a chain of quotes gets every level's user filled
     * in.
     */
    public static Tweet withUser(Tweet tweet, Map<Long, User> users) {
        final User user = users.get(tweet.user.id);
        final TweetBuilder builder = new TweetBuilder().from(tweet).setUser(user);

        if (tweet.quotedTweet != null) {
            builder.setQuotedTweet(withUser(tweet.quotedTweet, users));
        }

        return builder.build();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void loadPrevious(Long sinceId, TwitterCallback<TimelineResult<Tweet>> cb) {
        // Passes only a lower bound (sinceId), which asks for tweets newer than that id.
        final HttpCall<TimelineResponse> c = requestCollection(null, sinceId);
        c.enqueue(new CollectionCallback(cb));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void loadNext(Long maxId, TwitterCallback<TimelineResult<Tweet>> cb) {
        // Passes only an upper bound (maxId), which asks for older tweets.
        final HttpCall<TimelineResponse> c = requestCollection(maxId, null);
        c.enqueue(new CollectionCallback(cb));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCursor() {
        return COLLECTION_TYPE;
    }

    /**
     * The parameter order is (maxId, sinceId), but the service call takes sinceId before maxId.
     * Keep that order when editing either side.
     */
    public HttpCall<TimelineResponse> requestCollection(Long maxId, Long sinceId) {
        return account.getApiClient().getCollectionService()
                .collection(collectionIdentifier, count, sinceId, maxId);
    }

    /**
     * Builder class for creating <code>CollectionTimeline</code>.
     */
    public static class Builder {
        public final ListSession account;
        public Long id;
        /**
         * Used whenever setCount is not called.
         */
        public Integer count = 30;

        /**
         * Constructor that uses active session.
         */
        public Builder() {
            // Reads the active session when the builder is constructed, not when build runs.
            account = ListSession.getActiveSession();
        }

        /**
         * Constructor that uses custom session.
         *
         * @param account session.
         */
        public Builder(ListSession account) {
            this.account = account;
        }

        /**
         * Sets the id for the collection. Required.
         *
         * @param id Long id for the collection.
         */
        public CollectionTimeline.Builder setId(Long id) {
            this.id = id;
            return this;
        }

        /**
         * Sets the maximum number of tweets per page to request. Default 30.
         *
         * @param count Integer count of Tweets.
         */
        public CollectionTimeline.Builder setCount(Integer count) {
            this.count = count;
            return this;
        }

        /**
         * Builds the configured <code>CollectionTimeline</code> timeline.
         *
         * @return a configured timeline.
         */
        public CollectionTimeline build() {
            if (id != null) {
                return new CollectionTimeline(account, id, count);
            } else {
                // If failIllegalState returns instead of throwing, the caller receives null.
                StateChecks.failIllegalState("collection id must not be null");
                return null;
            }
        }
    }

    /**
     * A non-static inner class wrapping the caller's callback. A null callback is allowed: both
     * outcomes are then dropped.
     */
    public class CollectionCallback extends TwitterCallback<TimelineResponse> {
        public final TwitterCallback<TimelineResult<Tweet>> callback;

        public CollectionCallback(TwitterCallback<TimelineResult<Tweet>> cb) {
            this.callback = cb;
        }

        @Override
        public void failure(TwitterException exception) {
            if (callback != null) {
                callback.failure(exception);
            }
        }

        @Override
        public void success(Result4<TimelineResponse> result) {
            final IdRange range = extractCursors(result.data);
            final List<Tweet> tweets = extractTweets(result.data);
            // With no cursor range, the result is a null range and an empty list. This matches
            // extractTweets, which also returns an empty list when the cursor is missing.
            final TimelineResult<Tweet> timelineResult = range != null
                    ? new TimelineResult<Tweet>(range, tweets)
                    : new TimelineResult<Tweet>(null, Collections.<Tweet>emptyList());

            if (callback != null) {
                // Sends the converted timeline together with the original HTTP response from the
                // service result.
                callback.success(new Result4<TimelineResult<Tweet>>(timelineResult, result.response));
            }
        }
    }
}
