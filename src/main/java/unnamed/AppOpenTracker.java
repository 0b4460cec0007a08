/*
 * Records where each app open came from and logs one CLIENT_APP_OPEN event each time onForeground
 * runs, plus at most one correction per report. handleLink normalizes a reason string into a
 * source. recordLink then does one of two things: before a report it keeps the highest-priority
 * source for the next report, and shortly after an icon report it sends a correction. onForeground
 * reports the first entry as cold and later ones as warm. All mutable state except mColdStartTime
 * changes inside runnables passed through runOnMain, so that work runs on the main thread.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.drabebex.android.base.netclient.util.GsonHolder;
import com.fd.lib.eventcenter.EventCenter;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 端外直跳来源跟踪（App Open 归因)
 */
public final class AppOpenTracker {

    public static final String EVENT_APP_OPEN = "CLIENT_APP_OPEN";

    /**
     * Created eagerly; getInstance returns this same instance.
     */
    public static final AppOpenTracker INSTANCE = new AppOpenTracker();

    // 来源枚举, 对应 this_reason 字段
    public static final String SOURCE_ICON = "icon";
    public static final String SOURCE_PUSH = "push";
    public static final String SOURCE_URL = "url";
    public static final String SOURCE_DEEPLINK = "deeplink";
    public static final String SOURCE_APPSFLYER = "appsflyer";
    public static final String SOURCE_FACEBOOK = "facebook";

    public static final int MAX_HOST_LENGTH = 64;

    /**
     * Correction window in milliseconds, compared against wall-clock time in mLastLaunchTime, not
     * against elapsedRealtime.
     */
    public static final long SESSION_TIMEOUT_MS = 15_000L;

    /**
     * Volatile because onForeground writes it on the calling thread before any switch to the main
     * thread.
     */
    public volatile long mColdStartTime;

    /**
     * Best source collected for the next report; reportOpen sets it back to icon after every
     * event.
     */
    public String mSource = SOURCE_ICON;
    public String mPendingUrl;
    /**
     * False until the first onForeground report has run; reset() does not clear it, so only the
     * first foreground entry in the process is reported as cold.
     */
    public boolean mStarted;

    // 当前 session 是否已上报
    public boolean mLaunchHandled;

    /**
     * Reason, open kind and wall-clock time of the last non-correction report; recordLink reads
     * them to decide whether a correction is allowed.
     */
    public String mLastReason;
    public String mLastOpenKind;
    public long mLastLaunchTime;
    /**
     * Set by a correction so each report is corrected at most once; the next normal report clears
     * it.
     */
    public boolean mCorrectionSent;

    public final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static AppOpenTracker getInstance() {
        return INSTANCE;
    }

    /**
     * 最近一次进入前台的时间 (elapsedRealtime)
     */
    public long getColdStartTime() {
        return mColdStartTime;
    }

    /**
     * 提取 URL 的 host
     */
    public static String extractHost(String url) {
        // Returns null for null or empty input. With no host, a scheme not starting with "http" is
        // used instead, so "myapp:open" yields "myapp" while "https:" yields null. Hosts longer
        // than 64 characters are cut to the first 64.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (TextUtils.isEmpty(host)) {
                String scheme = uri.getScheme();
                if (!TextUtils.isEmpty(scheme) && !scheme.toLowerCase().startsWith("http")) {
                    host = scheme;
                }
            }
            if (TextUtils.isEmpty(host)) {
                return null;
            }
            if (host.length() > MAX_HOST_LENGTH) {
                return host.substring(0, MAX_HOST_LENGTH);
            }
            return host;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A higher value wins in recordLink. Anything other than the six source constants gets -1,
     * which recordLink ignores.
     */
    public static int sourcePriority(String source) {
        if (SOURCE_PUSH.equals(source)) {
            return 5;
        } else if (SOURCE_APPSFLYER.equals(source)) {
            return 4;
        } else if (SOURCE_FACEBOOK.equals(source)) {
            return 3;
        } else if (SOURCE_DEEPLINK.equals(source)) {
            return 2;
        } else if (SOURCE_URL.equals(source)) {
            return 1;
        } else if (SOURCE_ICON.equals(source)) {
            return 0;
        }
        return -1;
    }

    /**
     * 将初始化采集源映射到 this_reason 枚举值
     */
    public static String normalizeSource(String source) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        // Matching ignores case, so "Branch" maps to deeplink and "firebase" to url; icon and
        // unknown names map to null.
        String upper = source.toUpperCase(Locale.ROOT);
        if ("PUSH".equals(upper)) {
            return SOURCE_PUSH;
        } else if ("APPSFLYER".equals(upper)) {
            return SOURCE_APPSFLYER;
        } else if ("FACEBOOK".equals(upper)) {
            return SOURCE_FACEBOOK;
        } else if ("DEEPLINK".equals(upper) || "BRANCH".equals(upper) || "BRANCH_LATD".equals(upper)) {
            return SOURCE_DEEPLINK;
        } else if ("URL".equals(upper) || "FIREBASE".equals(upper)) {
            return SOURCE_URL;
        }
        return null;
    }

    /**
     * 接受链接（相对于 reason 和 reason_url_host 字段)
     */
    public void handleLink(String reason, String link) {
        final String source = normalizeSource(reason);
        // Unmapped reasons stop here, so a link can never set the icon source.
        if (source == null) {
            return;
        }
        postLink(source, link);
    }

    public void postLink(final String source, final String url) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                recordLink(source, url);
            }
        });
    }

    public final void recordLink(String source, String url) {
        if (sourcePriority(source) < 0) {
            return;
        }
        // Once a report has gone out, a link can only correct it: once, only when the report said
        // icon, only for a higher-priority source and only within the window. Links reaching this
        // branch are not kept for the next report until reset() clears mLaunchHandled.
        if (mLaunchHandled) {
            if (mCorrectionSent) {
                return;
            }
            // 仅图标启动后才有资格被矫正
            if (!SOURCE_ICON.equals(mLastReason)) {
                return;
            }
            // 外部来源优先级严格高于 icon
            if (sourcePriority(source) <= sourcePriority(mLastReason)) {
                return;
            }
            long now = System.currentTimeMillis();
            // Example: with a report at time T, a link at T+10000 ms passes and one at T+20000 ms
            // is dropped. A zero time means no report since reset.
            if (mLastLaunchTime <= 0L || (now - mLastLaunchTime) > SESSION_TIMEOUT_MS) {
                return;
            }
            mSource = source;
            mPendingUrl = url;
            // The correction reuses the open kind of the report it corrects and falls back to
            // warm.
            String lastOpenKind = TextUtils.isEmpty(mLastOpenKind) ? "warm" : mLastOpenKind;
            reportOpen(lastOpenKind, true);
            return;
        }
        // Before a report, >= lets a later link of equal priority replace the URL. Example: after
        // url then deeplink, deeplink is kept, a later url is ignored and a later push wins.
        if (sourcePriority(source) >= sourcePriority(mSource)) {
            mSource = source;
            mPendingUrl = url;
        }
    }

    /**
     * 重置状态
     */
    public void reset() {
        // Clears per-session attribution so the next report starts fresh; mStarted and
        // mColdStartTime are kept.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                mLaunchHandled = false;
                mCorrectionSent = false;
                mSource = SOURCE_ICON;
                mPendingUrl = null;
                mLastReason = null;
                mLastOpenKind = null;
                mLastLaunchTime = 0L;
            }
        });
    }

    public void onForeground() {
        mColdStartTime = SystemClock.elapsedRealtime();
        runOnMain(new Runnable() {
            @Override
            public void run() {
                final boolean cold = !mStarted;
                String openKind = cold ? "cold" : "warm";
                // reportOpen runs before mStarted is set, so the first call reports cold.
                reportOpen(openKind, false);
                mStarted = true;
            }
        });
    }

    public final void reportOpen(String openKind, boolean isCorrection) {
        // Captured before the fields are reset at the end of this method.
        final String reason = TextUtils.isEmpty(mSource) ? SOURCE_ICON : mSource;
        final String targetUrl = mPendingUrl;

        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("open_kind", openKind);
        extra.put("this_reason", reason);
        String host = extractHost(targetUrl);
        if (!TextUtils.isEmpty(host)) {
            extra.put("reason_url_host", host);
        }
        // has_goto only says whether a URL was recorded, even if no host could be extracted from
        // it.
        extra.put("has_goto", !TextUtils.isEmpty(targetUrl));
        extra.put("is_correction", isCorrection);

        EventCenter center = EventCenter.get();
        // Keys reach the JSON in insertion order because the map is a LinkedHashMap.
        center.logEvent(null, EVENT_APP_OPEN, GsonHolder.getGson().toJson(extra));

        // A correction leaves the original open kind and launch time untouched, so the 15-second
        // window is not restarted.
        if (isCorrection) {
            mCorrectionSent = true;
            mLastReason = reason;
        } else {
            mLaunchHandled = true;
            mCorrectionSent = false;
            mLastReason = reason;
            mLastOpenKind = openKind;
            mLastLaunchTime = System.currentTimeMillis();
        }
        // 上报完成后重置来源
        mSource = SOURCE_ICON;
        mPendingUrl = null;
    }

    public final void runOnMain(Runnable runnable) {
        // Runs inline when already on the main looper, which keeps ordering with the caller;
        // otherwise it posts and the work runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }
}
