package unnamed

import android.app.Application

/** Sets up push at the app's start: the push id stored from an earlier run is registered again. */
object PushRegistrar {
    @JvmStatic
    fun init(application: Application) {
        FirebasePushManager.resendStoredToken()
    }
}
