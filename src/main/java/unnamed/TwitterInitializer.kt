/*
 * Sets up the Twitter SDK with the application context, error-level logging, debug turned off and
 * a consumer key and secret. @JvmStatic lets Java callers invoke initTwitter directly on the
 * object.
 */
package unnamed

import android.util.Log
import com.twitter.sdk.android.core.DefaultLogger
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterConfig

object TwitterInitializer {
    @JvmStatic

    /**
     * 初始化推特
     */
    fun initTwitter() {
        // Any exception from building the config or from initializing is printed and swallowed, so
        // a failure leaves the SDK uninitialized without crashing the caller.
        try {
            val config = TwitterConfig.Builder(AppContext.getApplication())
                .logger(DefaultLogger(Log.ERROR))
                .twitterAuthConfig(TwitterAuthConfig("YOUR_TWITTER_CONSUMER_KEY",
                    "YOUR_TWITTER_CONSUMER_SECRET"))
                .debug(false)
                .build()
            Twitter.initialize(config)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
