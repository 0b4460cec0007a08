/*
 * Abstract base for types that expose a cursor string. It also holds a null-safe decrement helper
 * and a callback adapter that turns a plain tweet list into a TimelineResult.
 */
package unnamed;

import com.twitter.sdk.android.core.TwitterException;

import java.util.List;

public abstract class CursorBase {

    public abstract String getCursor();

    public static Long decrement(Long value) {
        // null stays null, and 100 becomes 99. Long.MIN_VALUE wraps around to Long.MAX_VALUE.
        return value == null ? null : value - 1;
    }
    
    public static class ListCallbackWrapper extends TwitterCallback<List<Tweet>> {

        public final TwitterCallback<TimelineResult<Tweet>> delegate;
        
        /**
         * A null delegate is allowed, and both callbacks then drop the result.
         */
        public ListCallbackWrapper(TwitterCallback<TimelineResult<Tweet>> delegate) {
            this.delegate = delegate;
        }
        
        @Override
        public void onFailure(TwitterException exception) {
            if (delegate != null) {
                delegate.onFailure(exception);
            }
        }

        @Override
        public void onSuccess(Result4<List<Tweet>> result) {
            List<Tweet> tweets = result.data;
            // The range is built from the same tweet list that is handed on, before the delegate
            // is checked for null.
            IdRange range = new IdRange(tweets);
            TimelineResult<Tweet> timelineResult = new TimelineResult<Tweet>(range, tweets);
            if (delegate != null) {
                // The original HTTP response is kept alongside the wrapped result.
                delegate.onSuccess(new Result4<TimelineResult<Tweet>>(timelineResult, result.response));
            }

        }

    }
}
