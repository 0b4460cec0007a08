package unnamed

/**
 * Calling this has no effect, whatever the builder lambda contains.
 */
@ExperimentalMarker2
@SinceKotlin("1.3")
@UnstableApi2
@MethodAnnotation4
fun build(
        builder: ResultScope.() -> Unit
) {
    // The builder is not invoked.
}
