package com.aldabex.mobile.common;

/**
 * The bridge that hands the fraud SDK's native log lines to FtrLogger. The SDK's native library is not part of this
 * build, so no line arrives: registerCallback keeps the callback for it.
 */
public class NDKLogsCallback {
    /** Receives one native log line: its level (FtrLogger.LEVEL_*), tag and text. */
    public interface LogCallback {
        void onLog(int logLevel, String logTag, String logMessage);
    }

    private static volatile LogCallback callback;

    public void registerCallback(LogCallback logCallback) {
        callback = logCallback;
    }
}
