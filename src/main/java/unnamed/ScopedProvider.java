package unnamed;

/**
 * A {@link Provider2} that implements per-scope singleton semantics. The delegate {@link Provider2}
 * will be called at most <code>once</code> for any object graph.
 *
 */
public final class ScopedProvider implements Provider2 {
  public static final Object UNINITIALIZED = new Object();
  public volatile Object value = UNINITIALIZED;
  public volatile Provider2 delegate;

  public ScopedProvider(Provider2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    // The volatile field is read once, so the fast path skips the lock after the first value is
    // stored.
    Object local = value;
    if (local == UNINITIALIZED) {
      synchronized (this) {
        local = value;
        if (local == UNINITIALIZED) {
          // The lock is reentrant, so delegate.get() may call back into this get() on the same
          // thread and store a value first. A different result from that call is an error.
          local = delegate.get();
          Object value2 = this.value;
          if (value2 != UNINITIALIZED && value2 != local) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + value2
                    + " & "
                    + local
                    + ". "
                    + "This is likely due to a circular dependency.");
          }
          this.value = local;
          delegate = null; // Allows the delegate provider to be garbage collected.
        }
      }
    }

    return local;
  }

  /** Wraps a provider with scoping semantics. */
  public static Provider2 wrap(Provider2 provider) {
    // Avoids wrapping a provider twice.
    return (provider instanceof ScopedProvider)
        ? provider
        : new ScopedProvider(provider);
  }
}
