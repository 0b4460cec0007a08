/*
 * Static logging over android.util.Log. Every alias funnels into log (debug level), info or e, so
 * the debug flag gates only the first two paths. Messages pass through String.valueOf, so a null
 * message is written as the text "null".
 */
package unnamed;

import android.util.Log;

/**
 * The app's log over android.util.Log. Debug and info lines are written only while debug is on;
 * warnings and errors always are.
 */
public class Logger4 {

    private static final String TAG = "app";

    /**
     * Public and mutable: setting it false silences d, b, debug, log, logHandled, logWithTag, i
     * and info, while warn and every e or error form still write.
     */
    public static boolean debug = true;

    protected Logger4() {
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    /**
     * An empty tag falls back to "app"; a null tag throws on isEmpty.
     */
    public static void logWithTag(String tag, String msg) {
        log(tag.isEmpty() ? TAG : tag, msg);
    }

    /**
     * For example, logHandled("x") writes "handled: x" under tag "app" at debug level.
     */
    public static void logHandled(String msg) {
        log(TAG, "handled: " + msg);
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }

    public static void b(String tag, String msg) {
        log(tag, msg);
    }

    public static void debug(String msg) {
        log(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    /**
     * warn takes no tag, and the debug flag does not gate it.
     */
    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Passing the throwable makes Log append its stack trace to the message.
     */
    public static void e(String tag, String msg, Throwable e) {
        Log.e(tag, String.valueOf(msg), e);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        e(tag, msg, e);
    }

    public static void logError(String tag, String msg) {
        e(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable e) {
        e(tag, msg, e);
    }
}
