package unnamed

import com.twitter.sdk.android.core.TwitterException

/** The answer to a Twitter call (sign-in, e-mail request): a result or the error. */
abstract class TwitterCallback<T> {
    abstract fun onSuccess(result: TwitterResult<T>?)

    abstract fun onFailure(exception: TwitterException?)
}
