package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.brimeto.android.apm.monitor.speed.AutoSpeedFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Times the app's start and each monitored page's load: a page is created, its root view is wrapped
 * so that each draw is reported, and the draw that completes it hands its PageLoadTracker to the
 * listener. The first completed page also ends the start's first draw (t3).
 */
public class SpeedMonitor {
    private static final String TAG = "SpeedMonitor";
    private static final SpeedMonitor INSTANCE = new SpeedMonitor();

    private final AppStartInfo appStartInfo = new AppStartInfo();
    private final Stats stats = new Stats();
    private final Reporter reporter = new Reporter();
    private final Map<Integer, PageLoadTracker> pages = new HashMap<>();
    private SpeedListener listener;
    private boolean reportEnabled = true;
    private boolean paused;

    public static SpeedMonitor getInstance() {
        return INSTANCE;
    }

    public AppStartInfo getAppStartInfo() {
        return appStartInfo;
    }

    public AppStartInfo getStartInfo() {
        return appStartInfo;
    }

    public AppStartInfo getTracker() {
        return appStartInfo;
    }

    public AppStartInfo getLaunchTracker() {
        return appStartInfo;
    }

    public Stats getStats() {
        return stats;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void setListener(SpeedListener listener) {
        this.listener = listener;
    }

    /** Whether the monitor's own reporter keeps the page timings too (the listener always gets them). */
    public void setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    /** While paused (the app is in the back), pages are not timed. */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /** Saves the launch stats. */
    public void commit() {
        stats.save();
    }

    /** The start is finished: its timing goes to the listener. */
    public void onStartUpFinished(long time) {
        appStartInfo.setStartUpFinishedTime(time);
        if (listener != null) {
            listener.onAppStart(appStartInfo);
        }
    }

    public void onPageCreate(Object page, String pageName, String pageUrl) {
        if (paused) return;
        PageLoadTracker tracker = new PageLoadTracker(0, null, pageName, pageUrl);
        tracker.markCreate();
        pages.put(System.identityHashCode(page), tracker);
    }

    public void onPageResume(Activity activity, String pageName, String pageUrl) {
        PageLoadTracker tracker = pages.get(System.identityHashCode(activity));
        if (tracker != null) {
            tracker.setPageName(pageName);
            tracker.setPageUrl(pageUrl);
        }
    }

    public void onPageDestroy(Object page) {
        pages.remove(System.identityHashCode(page));
    }

    /**
     * Wraps an activity's root view so that its draws are timed. A data-bound layout (its root carries the binding's
     * tag) stays as it is: DataBindingUtil.setContentView binds the content's own root.
     */
    public View wrapView(Activity activity, String pageName, String pageUrl, View view, SpeedCallback callback) {
        if (view.getTag() instanceof String && ((String) view.getTag()).startsWith("layout/")) {
            if (!pages.containsKey(System.identityHashCode(activity))) onPageCreate(activity, pageName, pageUrl);
            return view;
        }
        return wrap(activity, pageName, pageUrl, view, callback);
    }

    /** Wraps a page's (activity's or fragment's) root view so that its draws are timed. */
    public View wrap(Object page, String pageName, String pageUrl, View view, SpeedCallback callback) {
        int id = System.identityHashCode(page);
        if (!pages.containsKey(id)) {
            onPageCreate(page, pageName, pageUrl);
        }
        return AutoSpeedFrameLayout.wrap(id, view, callback);
    }

    /** An API call of the page (by its name and url) started: the page's API timing begins. */
    public void startTrace(String pageName, String pageUrl, String requestUrl) {
        for (PageLoadTracker tracker : pages.values()) {
            if (isPage(tracker, pageName, pageUrl)) tracker.markApiLoadStart(requestUrl);
        }
    }

    /** An API call of the page ended (or failed). */
    public void endTrace(String pageName, String pageUrl, String requestUrl) {
        for (PageLoadTracker tracker : pages.values()) {
            if (isPage(tracker, pageName, pageUrl)) tracker.markApiLoadEnd(requestUrl);
        }
    }

    private static boolean isPage(PageLoadTracker tracker, String pageName, String pageUrl) {
        return pageName != null && pageName.equals(tracker.pageName)
                && (pageUrl == null || pageUrl.equals(tracker.pageUrl));
    }

    public void onViewDrawn(int frameId, SpeedCallback callback) {
        PageLoadTracker tracker = pages.get(frameId);
        if (tracker == null || paused) return;
        if (tracker.markDrawn()) {
            pages.remove(frameId);
            appStartInfo.recordFirstDraw(System.currentTimeMillis());
            if (listener != null) listener.onPageLoad(tracker);
            if (reportEnabled) reporter.pending.add(tracker);
        }
        if (callback != null) callback.onViewDrawn(frameId);
    }

    /** How often and when the app was launched, kept across launches. */
    public static class Stats {
        private static final String FIRST = "speed_first_launch_time";
        private static final String LAST = "speed_last_launch_time";
        private long firstLaunchTime = PreferenceStore.get(FIRST, 0L);
        private long lastLaunchTime = PreferenceStore.get(LAST, 0L);
        private int routeLaunch;

        public long getFirstLaunchTime() { return firstLaunchTime; }
        public void setFirstLaunchTime(long time) { firstLaunchTime = time; }
        public long getLastLaunchTime() { return lastLaunchTime; }
        public void setLastLaunchTime(long time) { lastLaunchTime = time; }
        public int getRouteLaunch() { return routeLaunch; }
        /** 1 when the app was launched by a link, 0 otherwise. */
        public void setRouteLaunch(int routeLaunch) { this.routeLaunch = routeLaunch; }

        void save() {
            PreferenceStore.put(FIRST, firstLaunchTime);
            PreferenceStore.put(LAST, lastLaunchTime);
        }
    }

    /** The monitor's own report: page timings kept until they are flushed to the log. */
    public static class Reporter {
        final List<PageLoadTracker> pending = new ArrayList<>();

        public void flush() {
            for (PageLoadTracker tracker : pending) {
                Log.d(TAG, tracker.toString());
            }
            pending.clear();
        }
    }
}
