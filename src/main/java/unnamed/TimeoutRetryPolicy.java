package unnamed;

import com.android.volley.VolleyError;

/**
 * Retry policy that grows the timeout after each failed attempt and rethrows once retries run out.
 */
public class TimeoutRetryPolicy implements w4g {
    /**
     * The current timeout in milliseconds.
     */
    public int currentTimeoutMs;

    /**
     * The current retry count.
     */
    public int currentRetryCount;

    /**
     * The maximum number of attempts.
     */
    public final int maxNumRetries;

    /**
     * The backoff multiplier for the policy.
     */
    public final float backoffMultiplier;

    /**
     * Default socket timeout in milliseconds.
     */
    public static final int DEFAULT_TIMEOUT_MS = 2500;

    /**
     * Default maximum number of retries for socket operations.
     */
    public static final int DEFAULT_MAX_RETRIES = 1;

    /**
     * Default backoff multiplier.
     */
    public static final float DEFAULT_BACKOFF_MULT = 1f;

    /**
     * Constructs a new retry policy using the default timeouts.
     */
    public TimeoutRetryPolicy() {
        this(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT);
    }

    /**
     * Constructs a new retry policy.
     *
     * @param initialTimeoutMs  The initial timeout for the policy.
     * @param maxNumRetries     The maximum number of retries.
     * @param backoffMultiplier Backoff multiplier for the policy.
     */
    public TimeoutRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        currentTimeoutMs = initialTimeoutMs;
        this.maxNumRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    /**
     * Returns the current timeout.
     */
    @Override
    public int c() {
        return currentTimeoutMs;
    }

    /**
     * Returns the current retry count.
     */
    @Override
    public int a() {
        return currentRetryCount;
    }

    /**
     * Returns the backoff multiplier for the policy.
     */
    public float getBackoffMultiplier() {
        return backoffMultiplier;
    }

    /**
     * Prepares for the next retry by applying a backoff to the timeout.
     *
     * @param error The error of the last attempt.
     */
    @Override
    public void b(VolleyError error) throws VolleyError {
        // The count is raised before the check: with maxNumRetries 1 the first call passes (1 <=
        // 1) and the second throws (2 > 1).
        currentRetryCount++;
        // The timeout grows by timeout times multiplier, truncated to int; with the defaults 2500
        // becomes 5000, then 10000.
        currentTimeoutMs += (int) (currentTimeoutMs * backoffMultiplier);
        if (!hasAttemptRemaining()) {
            throw error;
        }
    }

    /**
     * Returns true if this policy has attempts remaining, false otherwise.
     */
    public boolean hasAttemptRemaining() {
        // Uses <=, so maxNumRetries counts retries after the first attempt.
        return currentRetryCount <= maxNumRetries;
    }
}
