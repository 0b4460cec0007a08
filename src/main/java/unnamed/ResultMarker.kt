/*
 * Marker interface with a covariant type parameter and no members.
 */
package unnamed

interface ResultMarker<out R>
