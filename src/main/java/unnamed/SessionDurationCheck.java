/*
 * Keeps at least 100 ms between enabling and disabling a session, but only when a
 * CrashWhenOnDisableTooSoon quirk is registered. onEnableSession records the enable time, and
 * onDisableSession blocks the calling thread until 100 ms have passed since then. When the check
 * is off, both return at once.
 */
package unnamed;

import android.os.SystemClock;

import androidx.camera.extensions.internal.compat.quirk.CrashWhenOnDisableTooSoon;

public class SessionDurationCheck
{
    public static final String TAG = "OnEnableDisableSessionDurationCheck";
    /**
     * waitForMinimumDuration uses the literal 100L instead of this constant, so both must change
     * together.
     */
    @SpanType
    public static final long MIN_DURATION_MS = 100L;
    public final boolean enabled;
    /**
     * Set only by onEnableSession. It is 0 before any enable, so elapsed then counts from boot and
     * the wait is normally skipped.
     */
    public long lastEnableTimestamp;
    
    @SpanType
    public SessionDurationCheck(final boolean enabled) {
        this.lastEnableTimestamp = 0L;
        this.enabled = enabled;
    }
    
    public SessionDurationCheck() {
        // Enabled exactly when QuirkRegistry returns an entry for the quirk class.
        this(QuirkRegistry.get(CrashWhenOnDisableTooSoon.class) != null);
    }
    
    public final void waitForMinimumDuration() {
        // Rechecks the time after each sleep and sleeps only for the remainder; e.g. an enable at
        // 5000 ms and a disable at 5030 ms give a 70 ms sleep. An interrupt is logged and ends the
        // wait early, so the full gap is not kept in that case.
        while (true) {
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            final long elapsed = elapsedRealtime - this.lastEnableTimestamp;
            if (elapsed >= 100L) {
                return;
            }
            final long remaining = 100L - elapsed;
            try {
                Logger8.d("OnEnableDisableSessionDurationCheck", "onDisableSession too soon, wait " + remaining + " ms");
                Thread.sleep(remaining);
            }
            catch (InterruptedException ex) {
                Logger8.w("OnEnableDisableSessionDurationCheck", "sleep interrupted");
                return;
            }
        }
    }
    
    public void onDisableSession() {
        if (!this.enabled) {
            return;
        }
        this.waitForMinimumDuration();
    }
    
    public void onEnableSession() {
        if (!this.enabled) {
            return;
        }
        this.lastEnableTimestamp = SystemClock.elapsedRealtime();
    }
}
