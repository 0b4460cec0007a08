package unnamed;

/**
 * Holds when the app's start began, in SystemClock.elapsedRealtime() time. Zero means that no start
 * was recorded; readers (AdTracker) then take the process start from the platform.
 */
public final class AppStartTracker {
    private static final AppStartTracker INSTANCE = new AppStartTracker();

    private long startElapsedRealtime;

    private AppStartTracker() {
    }

    public static AppStartTracker getInstance() {
        return INSTANCE;
    }

    public long getStartElapsedRealtime() {
        return startElapsedRealtime;
    }
}
