/*
 * Holds a tag and, from API 31, a SessionIdSlot whose LogSessionId starts as LOG_SESSION_ID_NONE
 * and can be assigned once. The synchronized getter and setter fail in Assertions.checkNotNull
 * below API 31, where the slot is null.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import android.media.metrics.LogSessionId;
import android.os.Build;

@Immutable3
public final class AudioSessionHolder {
    /**
     * Shared instances, so a session id set on either constant is seen by every user of it.
     */
    public static final AudioSessionHolder DEFAULT = new AudioSessionHolder("");
    public static final AudioSessionHolder PRELOAD = new AudioSessionHolder("preload");
    public final String tag;
    @Nullable2
    public final SessionIdSlot session;

    public AudioSessionHolder(String tag) {
        this.tag = tag;
        session = (Build.VERSION.SDK_INT >= 31) ? new SessionIdSlot() : null;
    }

    @RequiresApiLevel(31)
    public synchronized LogSessionId getLogSessionId() {
        return Assertions.checkNotNull(session).logSessionId;
    }

    @RequiresApiLevel(31)
    public synchronized void setLogSessionId(LogSessionId logSessionId) {
        Assertions.checkNotNull(session).assign(logSessionId);
    }

    @RequiresApiLevel(31)
    public static final class SessionIdSlot {
        public LogSessionId logSessionId;

        public SessionIdSlot() {
            logSessionId = LogSessionId.LOG_SESSION_ID_NONE;
        }

        public void assign(LogSessionId sessionId) {
            // checkState throws once a real id is set; assigning LOG_SESSION_ID_NONE leaves the
            // slot open for a later assign.
            Assertions.checkState(logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE));
            logSessionId = sessionId;
        }
    }
}
