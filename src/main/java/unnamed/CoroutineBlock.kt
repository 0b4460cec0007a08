/*
 * Holds a suspending block that runs with a DeepRecursiveScope receiver and one argument.
 */
package unnamed

@SinceKotlinVersion(version = "1.7")
public class CoroutineBlock<T, R>(
    public val block: suspend DeepRecursiveScope<T, R>.(T) -> R
)
