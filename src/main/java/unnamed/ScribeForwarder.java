/*
 * Forwards each batch of scribe items, with its ComposerConfig, to the EventTracker2 listener, and
 * does nothing when that listener is null.
 */
package unnamed;

import com.twitter.sdk.android.core.internal.scribe.ScribeItem;

import java.util.List;

public class ScribeForwarder implements ScribeItemsListener {

    public final EventTracker2 listener;

    public ScribeForwarder(EventTracker2 listener) {
        this.listener = listener;
    }

    @Override
    public void onScribeItems(ComposerConfig config, List<ScribeItem> items) {
        if (listener != null) {
            listener.scribe(config, items);
        }
    }
}
