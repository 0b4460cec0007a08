package unnamed

import com.twitter.sdk.android.core.TwitterAuthToken

/** A signed-in Twitter user: the OAuth token and the user's id and name. */
class TwitterSession(private val authToken: TwitterAuthToken, private val userId: Long, private val userName: String) {

    fun getAuthToken(): TwitterAuthToken = authToken

    fun getUserId(): Long = userId

    fun getUserName(): String = userName
}
