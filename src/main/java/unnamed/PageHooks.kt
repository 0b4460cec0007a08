package unnamed

class PageHooks : PageHooks2 {

    override fun onDetach() {
        super.onDetach()
    }

    override fun getPageName(): String {
        return FirebasePushManager.getStoredPushId()
    }

    override fun isCacheEnabled(): Boolean {
        // Only push status 1 enables the cache; any other value disables it.
        return FirebasePushManager.getPushStatus() == 1
    }

    override fun reset() {
        FirebasePushManager.resendStoredToken()
    }
}
