/*
 * Merges five listener and callback interfaces, including ObjectBox's SyncChangeListener, into a
 * single type to implement.
 */
package unnamed;

import io.objectbox.sync.listener.SyncChangeListener;

@ExperimentalApi
public interface SyncEventListener extends TimestampListener, Flushable, SyncChangeListener, SyncStatusListener, TimestampCallback {
}
