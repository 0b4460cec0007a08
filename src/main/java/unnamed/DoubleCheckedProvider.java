package unnamed;

import javax.inject.Provider;

/**
 * Provides thread-safe lazy memoization for a delegate, using the double-checked locking pattern.
 */
public final class DoubleCheckedProvider<T> implements Provider<T>, LazyValue<T> {

    /**
     * Sentinel that no delegate can return, so a null result still counts as initialized and is
     * cached.
     */
    public static final Object UNINITIALIZED = new Object();

    /**
     * The cached value, or {@link #UNINITIALIZED} until the delegate has been called.
     */
    public volatile Object cachedValue = UNINITIALIZED;

    /**
     * Cleared after the first call, so it is only read under the lock while cachedValue is still
     * the sentinel.
     */
    public volatile Provider<T> delegate;

    public DoubleCheckedProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns a {@code LazyValue<T>} that delegates {@code get()} to the given {@code Provider<T>},
     * memoizing the result. If the given provider is already a {@code LazyValue}, it is
     * returned unchanged.
     */
    public static <P extends  Provider<T>, T> LazyValue<T> lazy(P delegate) {
        // Already memoizing, so it is returned as is rather than wrapped in a second cache and
        // lock.
        if (delegate instanceof LazyValue) {
            return (LazyValue<T>) delegate;
        }
        return new DoubleCheckedProvider<>(NullChecks.checkNotNull(delegate));
    }

    /**
     * Returns a {@code Provider<T>} that delegates {@code get()} to the given {@code Provider<T>},
     * memoizing the result. If the given provider is already a {@code DoubleCheckedProvider}, it is
     * returned unchanged.
     */
    public static <P extends Provider<T>, T> Provider<T> provider(P delegate) {
        NullChecks.checkNotNull(delegate);
        // Only a DoubleCheckedProvider is returned unchanged here, unlike lazy(), which accepts
        // any LazyValue.
        if (delegate instanceof DoubleCheckedProvider) {
            return delegate;
        }
        return new DoubleCheckedProvider<>(delegate);
    }

    @Override public T get() {
        // Fast path: once the value is set, a single volatile read and no lock.
        Object result = cachedValue;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock, because another thread may have stored the value between
                // the first check and taking the lock.
                result = cachedValue;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // cachedValue is read again because delegate.get() may call get() on this
                    // provider reentrantly and store a value first.
                    cachedValue = checkNotRecursive(cachedValue, result);

                    /* Null out the reference to the provider. We are never going to need it again, so we
                     * can make it eligible for GC. */
                    delegate = null;
                }
            }
        }
        return (T) result;
    }

    /**
     * Checks for reentrant calls when two different values have been cached
     */
    private static Object checkNotRecursive(Object oldValue, Object newValue) {
        // A reentrant call that produced the same instance is accepted; only a different result
        // fails.
        if (oldValue != UNINITIALIZED && oldValue != newValue) {
            Errors.fail("Scoped provider was invoked recursively returning different results: ", oldValue,
                    " & ", newValue, ". This is likely due to a circular dependency.");
            return null;
        }
        return newValue;
    }
}
