package unnamed

// Both checks are no-ops: the condition is never enforced.
@NoOpCheck
public inline fun require(value: Boolean): Unit {
}


/**
 * lazyMessage is never invoked, so the message is never built.
 */
@NoOpCheck
public inline fun requireLazy(value: Boolean, lazyMessage: () -> Any): Unit {
}
