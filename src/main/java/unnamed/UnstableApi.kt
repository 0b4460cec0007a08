package unnamed

/**
 * Use of annotated APIs needs an explicit opt-in, or compilation fails.
 */
@RequiresOptIn
annotation class UnstableApi
