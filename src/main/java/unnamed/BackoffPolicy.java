/*
 * Tracks failed HTTP responses and decides when the next request may go out: onResponse classifies
 * each status, bumps or clears the failure count and stores a deadline, and isReady checks the
 * clock against it. Within this class the count and deadline are touched only in synchronized
 * methods.
 */
package unnamed;

import java.net.HttpURLConnection;

public class BackoffPolicy {

    public static final long ONE_DAY_MILLIS = 86400000;

    public static final long THIRTY_MINUTES_MILLIS = 1800000;

    @LockGuard("this")
    public long nextAllowedTimeMillis;

    @LockGuard("this")
    public int failureCount;

    public final MonotonicClock clock;

    public BackoffPolicy() {
        this.clock = MonotonicClock.getInstance();
    }

    public static boolean isRetryableStatus(int status) {
        return status == 429
                || (status >= HttpURLConnection.HTTP_INTERNAL_ERROR
                && status < 600);
    }

    public static boolean isTerminalStatus(int status) {
        return (status >= HttpURLConnection.HTTP_OK && status < HttpURLConnection.HTTP_MULT_CHOICE)
                || status == HttpURLConnection.HTTP_UNAUTHORIZED
                || status == HttpURLConnection.HTTP_NOT_FOUND;
    }

    /**
     * Statuses outside 429 and 5xx wait one day; others wait 2^failureCount plus a random delay,
     * capped at 1,800,000. With failureCount 3 the base is 8.
     */
    public final synchronized long getBackoffMillis(int status) {
        if (!isRetryableStatus(status)) {
            return ONE_DAY_MILLIS;
        }
        return (long) Math.min(
                Math.pow(2.0, failureCount) + clock.randomDelayMillis(), THIRTY_MINUTES_MILLIS);
    }

    public synchronized boolean isReady() {
        // After reset the count is 0, so the stale deadline is ignored.
        return failureCount == 0 || clock.currentTimeMillis() > nextAllowedTimeMillis;
    }

    public final synchronized void reset() {
        failureCount = 0;
    }

    public synchronized void onResponse(int status) {
        if (isTerminalStatus(status)) {
            // Success or a status that retrying will not change: reset the failure count.
            reset();
            return;
        }
        // Any other status counts as a failure.
        failureCount += 1;
        // The count is raised before this call, so the first failure uses 2^1; a 403 is neither
        // terminal nor retryable and waits one day.
        long backoffMillis = getBackoffMillis(status);
        nextAllowedTimeMillis = clock.currentTimeMillis() + backoffMillis;
    }

    public BackoffPolicy(MonotonicClock monotonicclock) {
        clock = monotonicclock;
    }
}
