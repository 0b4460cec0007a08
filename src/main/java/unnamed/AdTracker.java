/*
 * Reports deep-link landing outcomes as DEEPLINK_LAND_RESULT events through EventCenter. Callers
 * pass an entry source (sourceFromKey turns a link key into one), a landed flag, a reason and the
 * target link, either to report or to its two shortcuts. report drops calls with an empty entry
 * and filters repeats through isDuplicate. It then builds a JSON map holding the target's host
 * from extractHost and the time since process start from elapsedSinceProcessStart. The static
 * recentEntries map is the only shared state and is written under isDuplicate's class lock.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.drabebex.android.base.netclient.util.GsonHolder;
import com.fd.lib.eventcenter.EventCenter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 广告 / Deep Link 落地结果上报（DEEPLINK_LAND_RESULT），同一 (entry+reason+target) 在窗口内去重。
 */
public final class AdTracker {

    /** 事件 ID */
    public static final String EVENT_DEEPLINK_LAND_RESULT = "DEEPLINK_LAND_RESULT";

    public static final String SOURCE_APPSFLYER_LEGACY = "appsflyer_legacy";
    public static final String SOURCE_APPSFLYER_OA = "appsflyer_oa";
    public static final String SOURCE_FIREBASE = "firebase";
    public static final String SOURCE_FACEBOOK = "facebook";
    public static final String SOURCE_BRANCH = "branch";
    public static final String SOURCE_AD_INFO = "ad_info";
    public static final String SOURCE_PUSH = "push";

    public static final String REASON_OK = "ok";
    public static final String REASON_NO_DEEPLINK = "no_dp";
    public static final String REASON_HOST_BLOCKED = "host_blocked";
    public static final String REASON_ROUTE_MISS = "route_miss";
    public static final String REASON_SUPPRESSED = "suppressed";
    public static final String REASON_ENTRY_HANDLED = "entry_handled";
    public static final String REASON_PUSH_NO_GOTO = "push_no_goto";
    public static final String REASON_ADINFO_FAIL = "adinfo_fail";
    public static final String REASON_CHANNEL_BLOCKED = "channel_blocked";
    public static final String REASON_PENDING_DROPPED = "pending_dropped";

    /** host 最大保留长度（超长截断） */
    public static final int MAX_HOST_LENGTH = 64;

    /** 同一 (entry+reason+target) 在窗口内只上报一次 */
    public static final long DEDUP_WINDOW_MS = 30_000L;

    /** 去重表容量，达到上限时整体清空 */
    public static final int MAX_DEDUP_ENTRIES = 64;

    /** (entry|reason|target) -> lastReportTs */
    public static final java.util.Map<String, Long> recentEntries = new java.util.LinkedHashMap<>();

    /** 进程启动至今的耗时（ms），无法获取时返回 -1 */
    public static long elapsedSinceProcessStart() {
        // Prefers the app's own recorded start time. Zero or negative means none was recorded, so
        // the platform's process start time is tried next, and any Throwable from that call yields
        // -1.
        long startElapsed = AppStartTracker.getInstance().getStartElapsedRealtime();
        if (startElapsed <= 0L) {
            try {
                startElapsed = android.os.Process.getStartElapsedRealtime();
            } catch (Throwable e) {
                return -1L;
            }
        }
        if (startElapsed <= 0L) {
            return -1L;
        }
        // Example: a start of 10_000 ms and a current time of 12_500 ms give 2_500; a negative
        // difference yields -1.
        long elapsed = SystemClock.elapsedRealtime() - startElapsed;
        if (elapsed >= 0L) {
            return elapsed;
        }
        return -1L;
    }

    /** 将链接来源 key 映射为 entry 值，未知 key 按 appsflyer_legacy 处理 */
    public static String sourceFromKey(String key) {
        if ("KEY_LINK_APPFLYER".equals(key)) {
            return SOURCE_APPSFLYER_LEGACY;
        }
        if ("KEY_LINK_FACEBOOK".equals(key)) {
            return SOURCE_FACEBOOK;
        }
        if ("KEY_LINK_FIREBASE".equals(key)) {
            return SOURCE_FIREBASE;
        }
        if ("KEY_LINK_BRANCH".equals(key)) {
            return SOURCE_BRANCH;
        }
        // Null and unrecognised keys end here, and no key maps to the appsflyer_oa, ad_info or
        // push sources.
        return SOURCE_APPSFLYER_LEGACY;
    }

    /** 提取链接的 host；没有 host 时，非 http 链接退回使用 scheme */
    public static String extractHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            // An opaque link such as "myapp:open" has no host, so its scheme "myapp" is used
            // instead. A scheme starting with http in any case is never substituted, so such a
            // link gives null.
            if (TextUtils.isEmpty(host)) {
                String scheme = uri.getScheme();
                if (!TextUtils.isEmpty(scheme) && !scheme.toLowerCase().startsWith("http")) {
                    host = scheme;
                }
            }
            if (TextUtils.isEmpty(host)) {
                return null;
            }
            // Example: a 100-character host is cut to its first 64 characters.
            if (host.length() > MAX_HOST_LENGTH) {
                return host.substring(0, MAX_HOST_LENGTH);
            }
            return host;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Order matters here: the empty-reason default is applied before the dedup key is built, and
     * dedup runs before the event map is built. The landed flag is not part of the key, so
     * reportNotLanded with an empty reason and reportLanded for the same entry and target count as
     * one report.
     */
    public static void report(String entry, boolean landed, String reason, String target) {
        if (TextUtils.isEmpty(entry)) {
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            reason = REASON_OK;
        }
        if (isDuplicate(entry, reason, target)) {
            return;
        }
        // LinkedHashMap keeps insertion order, so the JSON fields come out as entry, landed,
        // reason, host, has_target, elapsed_ms.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("entry", entry);
        map.put("landed", landed);
        map.put("reason", reason);
        String host = extractHost(target);
        if (!TextUtils.isEmpty(host)) {
            map.put("host", host);
        }
        // has_target is true for any non-empty target, even when no host could be extracted;
        // elapsed_ms may be -1.
        map.put("has_target", !TextUtils.isEmpty(target));
        map.put("elapsed_ms", elapsedSinceProcessStart());
        // A logging failure is printed and swallowed, but the dedup time is already stored, so the
        // same report is not retried within the window.
        try {
            EventCenter.getInstance()
                    .logEvent(null, EVENT_DEEPLINK_LAND_RESULT, GsonHolder.getGson().toJson(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportLanded(String entry, String target) {
        report(entry, true, REASON_OK, target);
    }

    public static void reportNotLanded(String entry, String reason, String target) {
        report(entry, false, reason, target);
    }

    /** 窗口内同一 key 已上报过时返回 true，否则记录本次上报时间 */
    public static synchronized boolean isDuplicate(String entry, String reason, String target) {
        // A null target and an empty target give the same key.
        String key = entry + "|" + reason + "|" + (target == null ? "" : target);
        long now = System.currentTimeMillis();
        Long last = recentEntries.get(key);
        // Example: a report at 0 ms followed by one at 29_999 ms is a duplicate, while one at
        // 30_000 ms passes and stores the new time. A duplicate never refreshes the stored time.
        if (last != null && now - last < DEDUP_WINDOW_MS) {
            return true;
        }
        // At 64 keys the whole table is cleared rather than the oldest key evicted, so every
        // earlier key can report again at once.
        if (recentEntries.size() >= MAX_DEDUP_ENTRIES) {
            recentEntries.clear();
        }
        recentEntries.put(key, now);
        return false;
    }
}
