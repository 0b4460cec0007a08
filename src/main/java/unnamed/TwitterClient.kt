package unnamed

import android.app.Activity
import android.content.Intent
import com.twitter.sdk.android.core.TwitterAuthException
import com.twitter.sdk.android.core.TwitterException

/**
 * Twitter sign-in, as a plain stand-in (the Twitter SDK is not served and its service cannot be
 * reached here): every sign-in ends as not completed, so the sign-in page reports a cancel.
 */
class TwitterClient {

    fun authorize(activity: Activity?, callback: TwitterCallback<TwitterSession>) {
        callback.onFailure(TwitterAuthException("Twitter sign-in is not available"))
    }

    fun requestEmail(session: TwitterSession, callback: TwitterCallback<String>) {
        callback.onFailure(TwitterException("Twitter is not available"))
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
