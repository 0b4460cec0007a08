package unnamed;

import java.util.concurrent.ScheduledFuture;

/**
 * A {@link ScheduledFuture} that is also a {@link ListenableFuture}.
 */
@NonNullByDefault
@ApiAnnotation
public interface ScheduledValueFuture<V> extends ScheduledFuture<V>, ListenableFuture<V> {
}
