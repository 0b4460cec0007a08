/*
 * Static logging front end over android.util.Log. Every write method first checks the shared
 * enabled flag and, except logInfo, compares the shared logLevel against a level constant. It then
 * prefixes the tag through buildTag. reportError also hands a non-null throwable to the registered
 * ErrorCallback, and it does so even when logging is disabled. enableNdkLogs routes error-level
 * native messages into reportError. The setters for enabled and logLevel are synchronized, but the
 * log methods read these fields without locking.
 */
package com.aldabex.mobile.common;

import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class FtrLogger {

    /**
     * The threshold is compared with >=, so a message shows when its level constant is at or below
     * this value. The default of 5 lets every level through. DEBUG (3) is numbered below INFO (4),
     * so at logLevel 3 debug output appears but info output is dropped.
     */
    public static int logLevel = 5;

    public static boolean enabled;

    public  static ErrorCallback errorCallback;

    /**
     * SOURCE retention means these markers are gone after compilation; the int constants
     * themselves stay.
     */
    @SourceOnlyMarker
    public static final int LEVEL_NONE = 0;

    @SourceOnlyMarker
    public static final int LEVEL_ERROR = 1;

    @SourceOnlyMarker
    public static final int LEVEL_WARN = 2;

    @SourceOnlyMarker
    public static final int LEVEL_DEBUG = 3;

    @SourceOnlyMarker
    public static final int LEVEL_INFO = 4;

    @SourceOnlyMarker
    public static final int LEVEL_VERBOSE = 5;

    public static void debug(final String tag, final String message, final Throwable throwable) {
        if(enabled) {
            if (logLevel >= LEVEL_DEBUG) {
                final String logTag = buildTag(tag);
                if (throwable != null) {
                    Log.d(logTag, message, throwable);
                } else {
                    Log.d(logTag, message);
                }
            }
        }
    }

    /**
     * Unlike info, this checks only enabled and ignores logLevel, so it still writes at
     * LEVEL_NONE.
     */
    public static void logInfo(final String tag, final String message) {
        if(enabled) {
            Log.i(buildTag(tag), message);
        }
    }

    public static void error(final String tag, final String message) {
        logError(tag, message, null);
    }

    public static void logError(final String tag, final String message, final Throwable throwable) {
        if(enabled) {
            if (logLevel >= LEVEL_ERROR) {
                final String logTag = buildTag(tag);
                if (throwable != null) {
                    Log.e(logTag, message, throwable);
                } else {
                    Log.e(logTag, message);
                }
            }
        }
    }

    /**
     * The throwable goes to the callback whenever it is non-null and notifyCallback is true,
     * whatever enabled and logLevel are. The level check here repeats the one inside logError.
     */
    public static void reportError(final String tag, final String message, final Throwable throwable, final boolean notifyCallback) {
        if (enabled) {
            if (logLevel >= LEVEL_ERROR) {
                logError(tag, message, throwable);
            }
        }
        if(throwable != null) {
            if(errorCallback != null && notifyCallback) {
                errorCallback.onError(throwable);
            }
        }
    }

    public static void info(final String tag, final String message) {
        if(enabled) {
            if (logLevel >= LEVEL_INFO) {
                Log.i(buildTag(tag), message);
            }
        }
    }

    /**
     * The tag must be non-null, because length() throws on null. Tags longer than 19 characters
     * are cut to their first 19. For example, a 25-character tag becomes "Ftr-" plus 19
     * characters, 23 in total.
     */
    public static String buildTag(final String tag) {
        if(tag.length() > 19) {
            return "Ftr-"+tag.substring(0,19);
        } else {
            return "Ftr-"+tag;
        }
    }

    public static synchronized void setEnabled(boolean enabled) {
        FtrLogger.enabled = enabled;
    }

    public static void setErrorCallback(ErrorCallback errorCallback) {
        FtrLogger.errorCallback = errorCallback;
    }

    /**
     * Values outside 0..5 are silently ignored; for example, setLogLevel(7) leaves the current
     * level in place.
     */
    public static synchronized void setLogLevel(int logLevel) {
        if(logLevel <= LEVEL_VERBOSE && logLevel >= LEVEL_NONE){
            FtrLogger.logLevel = logLevel;
        }
    }

    /**
     * Passing false does nothing; it does not unregister an earlier callback. Any Throwable raised
     * while registering, including an Error, is swallowed.
     */
    public static void enableNdkLogs(boolean enabled) {
        if (enabled) {
            try {
                // Here logLevel is the lambda's own parameter, the native message level, and it
                // shadows the static field. Native error messages reach reportError with a null
                // throwable, so they are logged but never reach the ErrorCallback.
                new NDKLogsCallback().registerCallback((logLevel, logTag, logMessage) -> {
                    if (logLevel == LEVEL_ERROR) {
                        reportError(logTag, logMessage, null, true);
                    }
                });
            } catch (Throwable ignored) {
            }
        }
    }

    public static void verbose(final String tag, final String message) {
        if(enabled) {
            if (logLevel >= LEVEL_VERBOSE) {
                Log.v(buildTag(tag), message);
            }
        }
    }

    public static void warn(final String tag, final String message, final Throwable throwable) {
        if(enabled) {
            if (logLevel >= LEVEL_WARN) {
                if (throwable != null) {
                    Log.w(buildTag(tag), message, throwable);
                } else {
                    Log.w(buildTag(tag), message);
                }
            }
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyMarker{}

    public interface ErrorCallback{
        void onError(Throwable throwable);
    }

    /**
     * The two stub methods take the same arguments as debug and info, but their bodies are empty,
     * so calls to them have no effect.
     */
    public static void debugStub(String tag, String message){}

    public static void infoStub(String tag, String message){}

}
