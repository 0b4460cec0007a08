/*
 * Declares enumEntries; its body only throws NotImplementedError when executed.
 */
package unnamed

@ExperimentalApi
@SinceKotlin("1.9")
@IntrinsicOnly
fun <T : Enum<T>> enumEntries(): EnumEntries<T> {
    throw NotImplementedError()
}
