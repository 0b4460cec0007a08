/*
 * Memoizing ObjectProvider. get() calls the wrapped provider on first use, caches the result and
 * then drops the provider. The value constructor starts out already initialized.
 */
package unnamed;

public class Lazy<T> implements ObjectProvider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile ObjectProvider<T> provider;
    public volatile Object instance;

    public Lazy(ObjectProvider<T> provider) {
        this.instance = UNINITIALIZED;
        this.provider = provider;
    }

    public Lazy(T instance) {
        this.instance = UNINITIALIZED;
        this.instance = instance;
    }

    @fik
    public boolean isInitialized() {
        return this.instance != UNINITIALIZED;
    }

    @Override
    public T get() {
        T result = (T)this.instance;
        if (result == UNINITIALIZED) {
            // Double-checked locking: the volatile read keeps later calls lock-free, and the
            // re-read under the lock stops two threads both calling provider.get().
            synchronized(this) {
                result = (T)this.instance;
                if (result == UNINITIALIZED) {
                    result = this.provider.get();
                    this.instance = result;
                    this.provider = null;
                }
            }
        }

        return result;
    }
}
