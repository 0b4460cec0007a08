package unnamed

import android.content.Context
import com.brimeto.common.security.SecurityUtil

/** The device's id and key as the request guard takes them (RequestSignInterceptor). */
object DeviceInfoProvider {
    fun getDeviceId(context: Context): String = DeviceIdProvider.getDeviceId()

    /** The key that the request signer salts with: the app's signing certificate digest. */
    fun getDeviceKey(context: Context): String = SecurityUtil.getDeviceSign(context)
}
