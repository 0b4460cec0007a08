package unnamed

/**
 * The push bridge that MainLifeCycle registers (PageHooks): the stored push id, whether notifications are on,
 * and sending the stored token again.
 */
interface PageHooks2 : DefaultPageActions {
    fun onDetach() {
    }

    fun getPushId(): String

    fun isNotificationEnabled(): Boolean

    fun resendToken()
}
