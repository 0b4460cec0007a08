/*
 * Wraps a LockableCollection and forwards every item operation, holder lookup and capacity change
 * to it unchanged. It opts out of camera updates: shouldUpdateOnCameraChange returns false and
 * onCameraChange does nothing.
 */
package unnamed;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.Collection;
import java.util.Set;

/**
 * Delegates all collection calls to another {@link LockableCollection}.
 */
public class DelegatingClusterManager<T extends Item2> extends ItemCollection<T> implements ScreenBasedCollection<T> {

    /**
     * Public and non-final, so assigning a new collection redirects all later calls; items already
     * added stay in the old one.
     */
    public LockableCollection<T> delegate;

    /**
     * Creates an instance that delegates to the given collection.
     */
    public DelegatingClusterManager(LockableCollection<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Collection<T> getItems() {
        return delegate.getItems();
    }

    @Override
    public boolean addAll(Collection<T> items) {
        return delegate.addAll(items);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public boolean contains(T item) {
        return delegate.contains(item);
    }

    @Override
    public boolean containsAll(Collection<T> holders) {
        return delegate.containsAll(holders);
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public boolean shouldUpdateOnCameraChange() {
        return false;
    }

    @Override
    public boolean remove(T item) {
        return delegate.remove(item);
    }

    @Override
    public void setCapacity(int capacity) {
        delegate.setCapacity(capacity);
    }

    @Override
    public Set<? extends ItemGroup<T>> getHolders(float zoom) {
        // Holders for a zoom level come straight from the delegate, so grouping is decided there.
        return delegate.getHolders(zoom);
    }

    @Override
    public boolean add(T item) {
        return delegate.add(item);
    }

    /**
     * Left empty; camera moves never reach the delegate.
     */
    @Override
    public void onCameraChange(CameraPosition position) {
    }
}
