/*
 * Presents the inclusive range from start to end as an indexed list, mapping an index to a value
 * by adding start and a value back by subtracting it.
 */
package unnamed;

/**
 * A range of integer values that can serve as a indexed item source.
 */
public class IntRangeList implements IndexedItemSource {
    public int start;

    public int end;

    public IntRangeList(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public int getCount() {
        // Both ends count: start 3 and end 5 give 3 items.
        return end - start + 1;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getCount()) {
            return start + index;
        }

        return 0;
    }

    @Override
    public int indexOf(Object value) {
        try {
            int n = (Integer) value;

            return (n >= start && n <= end) ? n - start : -1;
        } catch (Exception e) {
            // Also reached for null, whose unboxing throws.
            return -1;
        }
    }
}
