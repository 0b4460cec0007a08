package unnamed;

/**
 * Readings are meaningful only as differences between two reads from the same ticker.
 */
@ErrorProneAnnotation
@PlatformCompatible
public abstract class Ticker {
    /**
     * Returns the number of nanoseconds elapsed since this ticker's fixed point of reference.
     */
    public abstract long read();

    /**
     * A ticker that reads the current time using {@link System#nanoTime}.
     */
    public static Ticker systemTicker() {
        // Always the same shared, stateless instance.
        return SYSTEM_TICKER;
    }

    public static final Ticker SYSTEM_TICKER =
            new Ticker() {
                @Override
                public long read() {
                    // The origin of nanoTime is arbitrary, so single values may be negative.
                    return System.nanoTime();
                }
            };
}
