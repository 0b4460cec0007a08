package unnamed

/**
 * As a fun interface, it accepts a four-argument lambda through SAM conversion.
 */
public fun interface QuadFunction<in P1, in P2, in P3, in P4, R> : BaseFunction<R> {
    /** Invokes the function with the specified argument list. */
    public operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
