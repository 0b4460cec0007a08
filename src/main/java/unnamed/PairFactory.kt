/*
 * Six functions that each return a new kotlin.Pair of their two arguments, in order. @JvmStatic
 * lets Java callers call them on the class itself without going through INSTANCE.
 */
package unnamed

/** Builds key/value pairs (kotlin.Pair); the callers name the one function differently. */
object PairFactory {
    @JvmStatic
    fun <A, B> with(first: A, second: B): Pair<A, B> = Pair(first, second)

    @JvmStatic
    fun <A, B> of(first: A, second: B): Pair<A, B> = Pair(first, second)

    @JvmStatic
    fun <A, B> create(first: A, second: B): Pair<A, B> = Pair(first, second)

    @JvmStatic
    fun <A, B> createPair(first: A, second: B): Pair<A, B> = Pair(first, second)

    @JvmStatic
    fun <A, B> pair(first: A, second: B): Pair<A, B> = Pair(first, second)

    @JvmStatic
    fun <A, B> pairOf(first: A, second: B): Pair<A, B> = Pair(first, second)
}
