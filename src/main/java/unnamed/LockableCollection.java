/*
 * A collection of Item2 elements with set-like add, remove and contains operations. It also has a
 * capacity setting, lock and unlock calls, and a lookup of ItemGroup holders for a time in
 * seconds.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface LockableCollection<T extends Item2> {
    Collection<T> getItems();

    boolean addAll(Collection<T> items);

    int size();

    boolean contains(T item);

    boolean containsAll(Collection<T> items);

    void clear();

    boolean remove(T item);

    void setCapacity(int capacity);

    Set<? extends ItemGroup<T>> getHolders(float seconds);

    boolean add(T item);

    void lock();

    void unlock();
}
