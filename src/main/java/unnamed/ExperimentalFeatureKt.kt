package unnamed

/**
 * This is hidden from code compiled against an API version below 1.9, and calling it has no
 * effect.
 */
@SinceKotlin("1.9")
fun placeholder() {
    // does nothing
}
