package unnamed

/**
 * Extends kotlin.Function<R>, so it is accepted wherever a function object is expected.
 */
public interface TriFunction<P1, P2, P3, R> : Function<R> {
    /** Invokes the function with the specified arguments. */
    public fun invoke(p1: P1, p2: P2, p3: P3): R
}
