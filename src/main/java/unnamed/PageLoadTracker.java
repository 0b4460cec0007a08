/*
 * Times one page's load in four stages: creation, first draw, the configured API calls, and the
 * final draw after those calls end. Callers invoke markCreate, then markApiLoadStart and
 * markApiLoadEnd for each request URL, and markDrawn on draws; each timestamp is recorded once.
 * Per-API progress lives in apiStates, keyed by the hash of the normalized URL, and
 * isApiLoadCompleted reads it to decide when apiEndTime and finalDrawTime may be set. The getters
 * turn the timestamps into durations, using -1 when a needed time is missing.
 */
package unnamed;

import android.util.SparseIntArray;

import com.brimeto.android.apm.monitor.speed.PageConfigModel;

import java.util.ArrayList;

/**
 * <p>
 * 记录一个页面完整的 trace。含 挂载到 viewtree -> API请求结束 -> 数据展开的 trace</p>
 */
public class PageLoadTracker {

    /**
     * These are the values kept in apiStates; SparseIntArray.get returns 0 for an absent key, so a
     * URL never seen reads as STATE_IDLE.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_STARTED = 1;
    public static final int STATE_ENDED = 2;
    // 页面view树加载的时间
    public long createTime = 0;
    // 页面初始化绘制画面的时间
    public long initialDrawTime = 0;
    // 页面绘制最终画面的时间
    public long finalDrawTime = 0;
    // 页面开始接口请求的时间
    public long apiStartTime = 0;
    // 页面接口请求结束的时间
    public long apiEndTime = 0;
    // 0: 还没加载完毕, 1: 开始加载, 2: 接口请求完毕
    public SparseIntArray apiStates = new SparseIntArray();
    public PageConfigModel pageConfig;
    public int pageType;
    public String pageName;
    public String pageUrl;

    public PageLoadTracker(int pageTye, PageConfigModel pageConfig, String pageName,
                    String pageUrl) {
        this.pageType = pageTye;
        this.pageConfig = pageConfig;
        this.pageName = pageName;
        this.pageUrl = pageUrl;
    }

    public final boolean isApiLoadCompleted() {
        // Without a config there is nothing to wait for.
        if (!hasPageConfig()) return true;

        // Only APIs already started are checked: with A and B configured, where A started and
        // ended and B never started, this returns true.
        if (apiStates.size() == 0 && pageConfig.getApiList().size() >= 0) return false;

        // 所有请求都处理完毕
        for (int i = 0, size = apiStates.size(); i < size; i++) {
            if (apiStates.valueAt(i) != STATE_ENDED) return false;
        }
        return true;
    }

    public long getApiLoadTime() {
        // Example: a start of 1100 and an end of 1600 give 500; if either is still 0, the result
        // is -1.
        if (hasPageConfig() && apiEndTime > 0 && apiStartTime > 0)
            return (apiEndTime - apiStartTime);
        return -1;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public long getCreateToDrawTime() {
        return initialDrawTime - createTime;
    }

    public long getApiDuration() {
        return getApiLoadTime();
    }

    public long getRenderTime() {
        if (finalDrawTime > 0 && apiEndTime > 0)
            return finalDrawTime - apiEndTime;
        return -1;
    }

    public long getTotalTime() {
        // Falls back to the first draw when no final draw was recorded, including when markDrawn
        // stored -1.
        return (finalDrawTime > 0 ? finalDrawTime : initialDrawTime) - createTime;
    }

    public boolean hasPageConfig() {
        return pageConfig != null;
    }

    // 检查该API是否在配置中
    public boolean matchesApi(String url) {
        // Matching is by substring, so the URL counts if it contains any configured entry
        // anywhere.
        if (pageConfig != null) {
            ArrayList<String> apiList = pageConfig.apiList;
            if (apiList != null && apiList.size() > 0) {
                for (String api : pageConfig.apiList) {
                    if (url.contains(api)) return true;
                }
            }
        }
        return false;
    }

    /**
     * 更新 api 加载完成状态
     *
     * @param url 记录 api 结束时间
     * @return 状态是否变更
     */
    public boolean markApiLoadEnd(String url) {
        String apiUrl = Clock2.normalize(url);
        // Only a STARTED API can end, so a repeated or unstarted end returns false. apiEndTime is
        // taken once, when the last started API ends.
        if (hasPageConfig() && matchesApi(apiUrl) && apiStates.get(apiUrl.hashCode()) == STATE_STARTED) {
            apiStates.put(apiUrl.hashCode(), STATE_ENDED);
            if (apiEndTime <= 0 && isApiLoadCompleted()) {
                apiEndTime = Clock2.now();
                Clock2.log("apiLoadEndTime:" + apiEndTime + "pageName:" + pageName + ",url:" + url);
            }
            return true;
        }
        return false;
    }

    /**
     * 更新 api 开始加载状态
     *
     * @param url 记录 api 开始加载时间
     * @return 状态是否变更
     */
    public boolean markApiLoadStart(String url) {
        boolean flagChanged = false;
        String apiUrl = Clock2.normalize(url);
        // Only an IDLE API can start, so a second start of the same URL returns false.
        // apiStartTime comes from the first matching start.
        if (hasPageConfig() && matchesApi(apiUrl) && apiStates.get(apiUrl.hashCode()) == STATE_IDLE) {
            flagChanged = true;
            apiStates.put(apiUrl.hashCode(), STATE_STARTED);
            if (apiStartTime <= 0) {
                apiStartTime = Clock2.now();
                Clock2.log("apiLoadStartTime:" + apiStartTime + ",pageName:" + pageName + ",url:" + url);
            }
        }
        return flagChanged;
    }

    public void markCreate() {
        // Repeat calls keep the first creation time.
        if (createTime > 0) return;
        createTime = Clock2.now();
        Clock2.log("onCreate: pageName:" + pageName);
    }

    /**
     * 标记绘制
     *
     * @return 状态是否变更
     */
    public boolean markDrawn() {
        // The first call records the first draw; if nothing is pending, finalDrawTime becomes -1
        // so render time reports -1. A later call with all APIs done still records a real final
        // draw.
        if (initialDrawTime <= 0) {
            initialDrawTime = Clock2.now();
            Clock2.log("initialDrawEndTime:" + initialDrawTime + ",pageName: " + pageName);
            if (!hasPageConfig() || isApiLoadCompleted()) {
                finalDrawTime = -1;
                return true;
            }
            // not all api is ended
            return false;
        } else if (finalDrawTime <= 0 && (!hasPageConfig() || isApiLoadCompleted())) {
            finalDrawTime = Clock2.now();
            Clock2.log("finalDrawEndTime:" + finalDrawTime + ",pageName:" + pageName);
            return true;
        } else {
            // completed or loading
            return false;
        }
    }

    @Override
    public String toString() {
        // Example: create at 1000, first draw at 1300, API from 1100 to 1600 and final draw at
        // 1800 give T1 300, T2 500, T3 200 and Total 800.
        return "pageName:" + pageName + ",pageUrl:" + pageUrl + "\n"
                + "T1:" + getCreateToDrawTime() + "\n"
                + "T2:" + getApiDuration() + "\n"
                + "T3:" + getRenderTime() + "\n"
                + "Total:" + getTotalTime() + "\n";
    }
}
