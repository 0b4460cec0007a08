package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/** Whether the last location lookups found a fix: the device location, and the place's coordinates. */
object LocationStatus {
    val locationAvailable = AtomicBoolean(false)

    val hasValidLocation = AtomicBoolean(false)
}
