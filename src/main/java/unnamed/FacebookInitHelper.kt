/*
 * Turns on Facebook SDK auto-initialization and full initialization, and separately enables
 * automatic app-event logging and advertiser ID collection. Any exception is printed and
 * swallowed.
 */
package unnamed

import com.facebook.FacebookSdk

object FacebookInitHelper {

    @JvmStatic
    fun initFacebook() {
        try {
            FacebookSdk.setAutoInitEnabled(true)
            FacebookSdk.fullyInitialize()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun enableAppEventsTracking() {
        try {
            FacebookSdk.setAutoLogAppEventsEnabled(true)
            FacebookSdk.setAdvertiserIDCollectionEnabled(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
