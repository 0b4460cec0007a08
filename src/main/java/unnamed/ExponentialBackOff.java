/*
 * Produces growing, randomly jittered retry delays and stops once a total time budget runs out.
 * The constructor reads its settings from a Builder, checks them and calls reset, which restores
 * the initial interval and records the start time from the Clock4. Each nextIntervalMillis call
 * first compares elapsed time with the budget. If time remains, it jitters the current interval
 * through randomize and then grows it through incrementCurrentInterval up to the cap.
 * currentIntervalMillis and startTimeNanos are mutable state shared by these calls, with no
 * locking.
 */
package unnamed;

import java.io.IOException;

/**
 * 指数退避
 */
public class ExponentialBackOff implements BackOff {

    /**
     * The Builder's own field initializers hold the same values as these constants, and the
     * constructor takes its settings from the Builder rather than from here.
     */
    public static final int DEFAULT_INITIAL_INTERVAL_MILLIS = 500;

    public static final double DEFAULT_RANDOMIZATION_FACTOR = 0.5;

    public static final double DEFAULT_MULTIPLIER = 1.5;

    public static final int DEFAULT_MAX_INTERVAL_MILLIS = 60000;

    public static final int DEFAULT_MAX_ELAPSED_TIME_MILLIS = 900000;

    public final int initialIntervalMillis;

    public final double randomizationFactor;

    public final double multiplier;

    public final int maxIntervalMillis;

    public final int maxElapsedTimeMillis;

    public final Clock4 clock;

    /**
     * Clock reading in nanoseconds, taken by reset; getElapsedTimeMillis measures from it.
     */
    public long startTimeNanos;

    /**
     * Interval before jitter for the next call. It starts at initialIntervalMillis and, because
     * the cap check runs before multiplying, never goes above maxIntervalMillis.
     */
    public int currentIntervalMillis;

    /**
     * 返回带随机扰动的下一次间隔；超过最长总时长时返回 -1
     */
    @Override
    public long nextIntervalMillis() throws IOException {
        // The comparison is strict, so elapsed time exactly equal to the budget still yields an
        // interval. On -1 the current interval is not grown.
        if (this.getElapsedTimeMillis() > this.maxElapsedTimeMillis) {
            return -1L;
        } else {
            // Jitter uses the value from before growth, so the first call is based on
            // initialIntervalMillis itself.
            int randomized = randomize(this.randomizationFactor, Math.random(), this.currentIntervalMillis);
            this.incrementCurrentInterval();
            return randomized;
        }
    }

    /**
     * Spreads the interval by plus or minus the factor. Example with factor 0.5 and interval 500:
     * delta is 250, min is 250 and max is 750, so the span is 501. rand 0.0 gives 250, and rand
     * just under 1.0 gives just under 751, which truncates to 750. With factor 0, min and max are
     * both 500 and the result stays 500.
     */
    public static int randomize(double randomizationFactor, double rand, int currentIntervalMillis) {
        double delta = randomizationFactor * (double) currentIntervalMillis;
        double min = (double) currentIntervalMillis - delta;
        double max = (double) currentIntervalMillis + delta;
        return (int) (min + rand * (max - min + 1.0D));
    }

    public ExponentialBackOff(ExponentialBackOff.Builder builder) {
        this.initialIntervalMillis = builder.getInitialIntervalMillis();
        this.randomizationFactor = builder.getRandomizationFactor();
        this.multiplier = builder.getMultiplier();
        this.maxIntervalMillis = builder.getMaxIntervalMillis();
        this.maxElapsedTimeMillis = builder.getMaxElapsedTimeMillis();
        this.clock = builder.getClock();
        // A factor below 1 keeps min positive, a multiplier of at least 1 stops intervals from
        // shrinking, and the cap may not sit below the start. Any failed check stops construction
        // before reset runs.
        Preconditions.checkArgument(this.initialIntervalMillis > 0);
        Preconditions.checkArgument(0.0D <= this.randomizationFactor && this.randomizationFactor < 1.0D);
        Preconditions.checkArgument(this.multiplier >= 1.0D);
        Preconditions.checkArgument(this.maxIntervalMillis >= this.initialIntervalMillis);
        Preconditions.checkArgument(this.maxElapsedTimeMillis > 0);
        // reset is final, so calling it from the constructor cannot reach a subclass override.
        this.reset();
    }

    public ExponentialBackOff() {
        this(new Builder());
    }

    @Override
    public final void reset() {
        this.currentIntervalMillis = this.initialIntervalMillis;
        this.startTimeNanos = this.clock.nanoTime();
    }

    public final int getInitialIntervalMillis() {
        return this.initialIntervalMillis;
    }

    public final double getRandomizationFactor() {
        return this.randomizationFactor;
    }

    public final int getCurrentIntervalMillis() {
        return this.currentIntervalMillis;
    }

    public final double getMultiplier() {
        return this.multiplier;
    }

    public final int getMaxIntervalMillis() {
        return this.maxIntervalMillis;
    }

    public final int getMaxElapsedTimeMillis() {
        return this.maxElapsedTimeMillis;
    }

    /**
     * Integer division truncates, so 1,999,999 ns counts as 1 ms.
     */
    public final long getElapsedTimeMillis() {
        return (this.clock.nanoTime() - this.startTimeNanos) / 1000000L;
    }

    public final void incrementCurrentInterval() {
        // Testing against max divided by multiplier before multiplying keeps the product from
        // passing the cap. With defaults, 40000 >= 60000 / 1.5 = 40000, so it jumps to 60000,
        // while 30000 grows to 45000.
        if (this.currentIntervalMillis >= (double) this.maxIntervalMillis / this.multiplier) {
            this.currentIntervalMillis = this.maxIntervalMillis;
        } else {
            // The cast truncates the product: 500 becomes 750, then 1125, then 1687 (from 1687.5).
            this.currentIntervalMillis = (int) ((double) this.currentIntervalMillis * this.multiplier);
        }
    }

    /**
     * Mutable settings holder. Apart from the clock, values are not checked until build hands them
     * to the constructor.
     */
    public static class Builder {

        public int initialIntervalMillis = 500;

        public double randomizationFactor = 0.5D;

        public double multiplier = 1.5D;

        public int maxIntervalMillis = 60000;

        public int maxElapsedTimeMillis = 900000;

        public Clock4 clock;

        public Builder() {
            this.clock = Clock4.SYSTEM_CLOCK;
        }

        public ExponentialBackOff build() {
            return new ExponentialBackOff(this);
        }

        public final int getInitialIntervalMillis() {
            return this.initialIntervalMillis;
        }

        public final double getRandomizationFactor() {
            return this.randomizationFactor;
        }

        public final double getMultiplier() {
            return this.multiplier;
        }

        public final int getMaxIntervalMillis() {
            return this.maxIntervalMillis;
        }

        public final int getMaxElapsedTimeMillis() {
            return this.maxElapsedTimeMillis;
        }

        public final Clock4 getClock() {
            return this.clock;
        }

        public ExponentialBackOff.Builder setInitialIntervalMillis(int initialIntervalMillis) {
            this.initialIntervalMillis = initialIntervalMillis;
            return this;
        }

        public ExponentialBackOff.Builder setRandomizationFactor(double randomizationFactor) {
            this.randomizationFactor = randomizationFactor;
            return this;
        }

        public ExponentialBackOff.Builder setMultiplier(double multiplier) {
            this.multiplier = multiplier;
            return this;
        }

        public ExponentialBackOff.Builder setMaxIntervalMillis(int maxIntervalMillis) {
            this.maxIntervalMillis = maxIntervalMillis;
            return this;
        }

        public ExponentialBackOff.Builder setMaxElapsedTimeMillis(int maxElapsedTimeMillis) {
            this.maxElapsedTimeMillis = maxElapsedTimeMillis;
            return this;
        }

        /**
         * Only the clock setter rejects null right away; the other setters accept any value.
         */
        public ExponentialBackOff.Builder setClock(Clock4 clock) {
            this.clock = Preconditions.checkNotNull(clock);
            return this;
        }
    }
}
