/*
 * Sealed type whose only case is the Empty object, usable as a distinct marker.
 */
package unnamed

@TypeMarker
sealed class Sentinel {
    object Empty : Sentinel()
}
