/*
 * Exposes a Java Enumeration as a Kotlin Sequence by way of an iterator.
 */
package unnamed

import java.util.Enumeration
import kotlin.sequences.Sequence

@ExperimentalMarker
public inline fun <T> Enumeration<T>.asSequence(): Sequence<T>
{
    return toIterator().asSequence()
}
