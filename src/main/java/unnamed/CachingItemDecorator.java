/*
 * Wraps a LockableCollection, forwarding each collection call to it while caching the group set
 * returned for each integer position. Lookups go through getOrLoadSet, which checks the cache
 * under a read lock and, on a miss, loads from the delegate under the write lock. getHolders also
 * queues background loads of the two neighbouring positions on a cached thread pool. Mutating
 * calls that report a change empty the cache, so the next lookup reloads.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CachingItemDecorator<IC extends GroupableItem> extends LockableResource<IC> {

  public final LockableCollection<IC> delegate;
  public final BoundedCache<Integer, Set<? extends ItemGroup<IC>>> cache = new BoundedCache<>(5);
  public final ReadWriteLock lock = new ReentrantReadWriteLock();
  public final Executor executor = Executors.newCachedThreadPool();

  public CachingItemDecorator(LockableCollection<IC> delegate) {
    this.delegate = delegate;
  }

  /**
   * The second lookup under the write lock catches a set that another thread, such as a prefetch
   * task, loaded between the read-lock release and the write-lock acquire, so the delegate is not
   * asked twice.
   */
  public final Set<? extends ItemGroup<IC>> getOrLoadSet(int position) {
    Set<? extends ItemGroup<IC>> set;
    lock.readLock().lock();
    set = cache.get(position);
    lock.readLock().unlock();
    if (set == null) {
      lock.writeLock().lock();
      try {
        set = cache.get(position);
        if (set == null) {
          set = delegate.getHolders(position);
          cache.put(position, set);
        }
      } finally {
        lock.writeLock().unlock();
      }
    }
    return set;
  }

  @Override
  public Collection<IC> getItems() {
    return delegate.getItems();
  }

  @Override
  public boolean addAll(Collection<IC> ts) {
    boolean changed = delegate.addAll(ts);
    if (changed) {
      clearCache();
    }
    return changed;
  }

  @Override
  public int size() {
    return delegate.size();
  }

  public final void clearCache() {
    cache.evictAll();
  }

  @Override
  public boolean add(IC ic) {
    boolean changed = delegate.add(ic);
    if (changed) {
      clearCache();
    }
    return changed;
  }

  @Override
  public boolean containsAll(Collection<IC> t) {
    boolean changed = delegate.containsAll(t);
    if (changed) {
      clearCache();
    }
    return changed;
  }

  @Override
  public void clear() {
    // Always empties the cache, since clear returns nothing that says whether anything changed.
    delegate.clear();
    clearCache();
  }

  @Override
  public boolean insert(IC ic) {
    boolean changed = delegate.insert(ic);
    if (changed) {
      clearCache();
    }
    return changed;
  }

  @Override
  public void setCapacity(int capacity) {
    delegate.setCapacity(capacity);
    clearCache();
  }

  @Override
  public Set<? extends ItemGroup<IC>> getHolders(float value) {
    // The cast truncates toward zero: 2.7 gives position 2, so positions 3 and 1 are the prefetch
    // candidates.
    int position = (int) value;
    Set<? extends ItemGroup<IC>> set = getOrLoadSet(position);
    // Load the neighbouring positions in the background if not cached yet
    if (cache.get(position + 1) == null) {
      executor.execute(new PrefetchTask(position + 1));
    }
    // Two calls may both queue the same neighbour; the recheck in getOrLoadSet keeps that to a
    // single delegate load.
    if (cache.get(position - 1) == null) {
      executor.execute(new PrefetchTask(position - 1));
    }
    return set;
  }

  @Override
  public boolean remove(IC ic) {
    boolean changed = delegate.remove(ic);
    if (changed) {
      clearCache();
    }
    return changed;
  }

  public class PrefetchTask implements Runnable {

    public final int position;

    public PrefetchTask(int position) {
      this.position = position;
    }

    @Override
    public void run() {
      try {
        // Random delay of 500 to 1000 ms before loading
        Thread.sleep((long) (500 + 500 * Math.random()));
      } catch (InterruptedException e) {
      }
      // An interrupt only cuts the wait short, and the load still runs.
      getOrLoadSet(position);
    }
  }
}
