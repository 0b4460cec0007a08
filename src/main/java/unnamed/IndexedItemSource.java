/*
 * Contract for a counted, indexable source of items with lookup by item.
 */
package unnamed;

public interface IndexedItemSource<T> {
    T getItem(int i);
    int getCount();
    int indexOf(T item);
}
