/*
 * Wraps a Resource so that recycling waits while the wrapper is locked. obtain takes a wrapper
 * from POOL and locks it; recycle on a locked wrapper only records the request, and unlock then
 * carries it out. Once both unlock and recycle have happened, in either order, the inner resource
 * is recycled and the wrapper goes back to POOL with its reference cleared.
 */
package unnamed;

import androidx.annotation.NonNull;

/** Resource wrapper that defers recycling until it has been unlocked. */
public final class LockedResource<Z> implements Resource<Z>, FactoryPools.Poolable {
    public static final ObjectPools.Pool<LockedResource<?>> POOL = FactoryPools.e(20, new FactoryPools.Factory<LockedResource<?>>() {
        @Override
        public LockedResource<?> create() {
            return new LockedResource<Object>();
        }
    });

    public final StateVerifier stateVerifier = StateVerifier.newInstance();
    public Resource<Z> resource;
    public boolean isLocked;
    public boolean isRecycled;

    @NonNull
    public static <Z> LockedResource<Z> obtain(Resource<Z> toWrap) {
        @SuppressWarnings("unchecked")
        LockedResource<Z> result = (LockedResource<Z>) Preconditions.checkNotNull(POOL.acquire());
        // init resets both flags, so a wrapper reused from the pool starts locked and not
        // recycled.
        result.init(toWrap);
        return result;
    }

    public final void init(Resource<Z> toWrap) {
        isRecycled = false;
        isLocked = true;
        resource = toWrap;
    }

    private void releaseToPool() {
        resource = null;
        POOL.release(this);
    }

    public synchronized void unlock() {
        stateVerifier.throwIfRecycled();
        // A second unlock throws IllegalStateException.
        if (!isLocked) {
            throw new IllegalStateException("Already unlocked");
        }
        isLocked = false;
        // Example: obtain, recycle, unlock. recycle only sets isRecycled. unlock then clears
        // isLocked, sees the flag and calls recycle again, which now frees the resource and
        // returns the wrapper to the pool.
        if (isRecycled) {
            recycle();
        }
    }

    @NonNull
    @Override
    public Class<Z> getResourceClass() {
        return resource.getResourceClass();
    }

    @NonNull
    @Override
    public StateVerifier getVerifier() {
        return stateVerifier;
    }

    @NonNull
    @Override
    public Z get() {
        return resource.get();
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    @Override
    public synchronized void recycle() {
        stateVerifier.throwIfRecycled();
        isRecycled = true;
        if (!isLocked) {
            resource.recycle();
            releaseToPool();
        }
    }
}
