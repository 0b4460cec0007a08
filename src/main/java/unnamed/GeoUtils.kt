package unnamed

import com.fd.lib.utils.LocationChecker

/** The device's location as the reports send it. */
object GeoUtils {

    /** The last checked location as [longitude, latitude] strings; empty strings while none is known. */
    @JvmStatic
    fun getLocation(): Array<String> {
        val location = LocationChecker.getLocation() ?: return arrayOf("", "")
        return arrayOf(location.longitude.toString(), location.latitude.toString())
    }
}
