/*
 * Generic identity function: returns the given value unchanged, whatever its type.
 */
package unnamed

@InlineMarker
@SinceKotlin("2.2")
public fun <A> identity(context: A): A {
    return context
}
