/*
 * A Sequence that declares its own take and drop, each returning a further Sequence.
 */
package unnamed

import kotlin.sequences.Sequence

public interface TakeDropSequence<out T> : Sequence<T> {
    public fun take(n: Int): Sequence<T>
    public fun drop(n: Int): Sequence<T>
}
