/*
 * Thin wrappers over Android Trace sections. Pair each beginTrace with an endTrace on the same
 * thread.
 */
package unnamed;

import android.os.Trace;

public final class TraceUtil {

    public static void endTrace() {
        Trace.endSection();
    }

    public static void beginTrace(String tag) {
        Trace.beginSection(tag);
    }
}
