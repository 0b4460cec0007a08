/*
 * Buffers distinct, non-empty names and reports them through CtmTracker.reportCtms with the page
 * URL, customer trace and time from pageInfo. The buffer lives in a StringListPair fetched from a
 * ViewModelProvider in onCreate, so onCreate must run before track, flush or reset. A batch is
 * sent when it reaches 20 names, on pause, and on reset.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.ArrayList;

@DeprecatedAnnotation2
public class PageViewBatcher implements ActivityObserver, CtmExposer {

    public static final int BATCH_SIZE = 20;
    public ActivityAware pageInfo;
    public ViewModelStoreOwner owner;
    /**
     * Null until onCreate; labels holds names awaiting report, names holds every name tracked
     * since the last reset.
     */
    public StringListPair cache;

    public PageViewBatcher(ViewModelStoreOwner owner, ActivityAware pageInfo) {
        this.owner = owner;
        this.pageInfo = pageInfo;
    }

    @Override
    public void flush() {
        if (cache.labels.size() == 0) {
            return;
        }
        // Copying before clear gives the tracker its own list, which later calls to track cannot
        // change.
        ArrayList<String> list = new ArrayList<>(cache.labels);
        cache.labels.clear();
        CtmTracker.reportCtms(
            list,
            pageInfo.getPageUrl(),
            pageInfo.getCustomerTrace(),
            pageInfo.getCtime()
        );
    }

    @Override
    public void track(String name) {
        // flush never clears names, so each name is reported at most once until reset.
        if (TextUtils.isEmpty(name) || cache.names.contains(name)) {
            return;
        }
        cache.names.add(name);
        cache.labels.add(name);
        // For example, the twentieth distinct name brings the size to 20 and sends all twenty at
        // once.
        if (cache.labels.size() >= BATCH_SIZE) {
            flush();
        }
    }

    @Override
    public void reset() {
        flush();
        cache.names.clear();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        cache = new ViewModelProvider(owner).get(StringListPair.class);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        flush();
    }
}
