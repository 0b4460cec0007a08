package unnamed

import android.content.Context

/** The device's id and key that a request's guard value is made with: the app's device id (DeviceIdProvider) and its stored uuid. */
object DeviceInfoProvider {

    fun getDeviceId(context: Context): String = DeviceIdProvider.getDeviceId()

    fun getDeviceKey(context: Context): String = DeviceIdProvider.getRawDeviceId()
}
