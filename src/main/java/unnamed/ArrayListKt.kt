/*
 * Returns the receiver itself when already an ArrayList, otherwise copies it into one.
 */
package unnamed

@VersionedAnnotation
@Suppress("UNCHECKED_CAST")
fun <T> Collection<*>.toArrayList(): ArrayList<T> =
    if (this is ArrayList<*>) this as ArrayList<T> else ArrayList(this as Collection<T>)
