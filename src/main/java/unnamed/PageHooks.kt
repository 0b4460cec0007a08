/*
 * Answers the push hooks of PageHooks2 from FirebasePushManager's stored id, token and status.
 * Notifications count as enabled only when the status equals 1.
 */
package unnamed

class PageHooks : PageHooks2 {

    override fun onDetach() {
        super.onDetach()
    }

    override fun getPushId(): String {
        return FirebasePushManager.getStoredPushId()
    }

    override fun isNotificationEnabled(): Boolean {
        return FirebasePushManager.getPushStatus() == 1
    }

    override fun resendToken() {
        FirebasePushManager.resendStoredToken()
    }
}
