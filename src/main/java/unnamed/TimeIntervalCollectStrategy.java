/*
 * Holds a batch size and an interval in seconds and creates its own coroutine scope. It sets the
 * first deadline to the current time plus the interval, so 30 seconds gives now + 30,000 ms.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.CoroutineScope;

/**
 * 时间间隔策略
 */
public final class TimeIntervalCollectStrategy implements CollectStrategy {
    public final long batchSize;
    public final long intervalSeconds;
    public long deadlineMillis;
    public CoroutineScope scope;

    public TimeIntervalCollectStrategy(long intervalSeconds, long batchSize) {
        this.intervalSeconds = intervalSeconds;
        this.batchSize = batchSize;
        this.scope = CoroutineScopeFactory.createScope("TimeIntervalCollectStrategy", null, 2, null);
        this.deadlineMillis = TimeProvider.currentTimeMillis() + TimeUnit.SECONDS.toMillis(intervalSeconds);
    }
}
