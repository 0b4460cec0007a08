package unnamed

import android.content.Context

/** The coordinates of the last location lookup, kept in the app's preferences. */
object LocationStore {
    private fun prefs() = AppContext.getContext().getSharedPreferences("location_store", Context.MODE_PRIVATE)

    fun setLatitude(latitude: Double) {
        prefs().edit().putString("latitude", latitude.toString()).apply()
    }

    fun setLongitude(longitude: Double) {
        prefs().edit().putString("longitude", longitude.toString()).apply()
    }
}
