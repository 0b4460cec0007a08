/*
 * Announces a change in following a user by sending a broadcast through LocalBroadcasts, with the
 * user id and the new state as extras.
 */
package unnamed

import android.content.Context
import android.content.Intent

/**
 * 关注状态广播发送工具
 */
object FollowStateBroadcaster {
    
    /**
     * 发送关注状态变化广播
     * @param context 上下文
     * @param userIdentityId 用户ID
     * @param followed 是否关注
     */
    fun sendFollowStateChange(
        context: Context,
        userIdentityId: String,
        followed: Boolean
    ) {
        // Receivers must listen for this exact action and read the same two extra keys.
        val intent = Intent().apply {
            action = "FOLLOW_STATE_CHANGED"
            putExtra("USER_IDENTITY_ID", userIdentityId)
            putExtra("FOLLOW_STATE_VALUE", followed)
        }
        LocalBroadcasts.getInstance(context).sendBroadcast(intent)
    }
}
