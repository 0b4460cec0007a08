/*
 * Exposes a list of integers as indexed string items, converting each entry when it is read.
 */
package unnamed;

import java.util.List;

public class IntegerListAdapter implements IndexedItemSource<String> {
    /**
     * The list is held by reference, so later changes to it show up in getCount and getItem.
     */
    public List<Integer> items;

    public IntegerListAdapter(List<Integer> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int index) {
        // Example: 7 becomes "7". A null entry becomes "null" through String.valueOf(Object).
        return String.valueOf(items.get(index));
    }

    @Override
    public int indexOf(String item) {
        // Items are shown as their string form, so compare in that form
        for (int i = 0; i < items.size(); i++) {
            if (String.valueOf(items.get(i)).equals(item)) {
                return i;
            }
        }
        // Also returned for a null item, since equals(null) is false. With duplicates, the first
        // match wins.
        return -1;
    }
}
