/*
 * Extension properties that return a Location's latitude and longitude.
 */
package unnamed

import android.location.Location

val Location.latitude: Double get() = this.latitude

val Location.longitude: Double get() = this.longitude
