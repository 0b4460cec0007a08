package unnamed;

/** Gets the timings that SpeedMonitor measures. */
public interface SpeedListener {
    void onAppStart(AppStartInfo info);

    void onPageLoad(PageLoadTracker tracker);
}
