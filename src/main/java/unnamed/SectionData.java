/*
 * Base value type for a titled section of string items, plus a flag that says whether more items
 * exist.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

@Immutable3
public abstract class SectionData implements Mergeable<SectionData> {

    public final String title;
    public final List<String> items;
    public final boolean hasMore;

    public SectionData(String title,
                       List<String> items,
                       boolean hasMore) {
        this.title = title;
        // Wraps the given list in a read-only view, so callers cannot change it through this
        // field. A null list throws NullPointerException here.
        this.items = Collections.unmodifiableList(items);
        this.hasMore = hasMore;
    }
}
