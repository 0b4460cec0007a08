package unnamed

/**
 * Marks declarations whose use requires an explicit opt-in.
 */
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@RequiresOptIn
@SinceKotlin("1.3")
annotation class UnstableApi2
