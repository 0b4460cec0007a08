package unnamed;

import javax.inject.Provider;

public final class LazySingletonProvider<T> implements Provider<T>, LazyValue<T> {
  /**
   * A sentinel distinct from null, so a null result is cached like any other.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider<T> delegate;
  public volatile Object instance = UNINITIALIZED;

  public LazySingletonProvider(Provider<T> delegate) {
    this.delegate = delegate;
  }

  /**
   * Returns a LazyValue which is a singleton delegating to the given provider. If the provider is
   * already a LazyValue, it is simply returned with no additional wrapping.
   */
  @SuppressWarnings("unchecked")
  public static <P extends Provider<T>, T> LazyValue<T> ensureLazy(P provider) {
    // An existing LazyValue is returned unwrapped. Null falls through to checkNotNull.
    if (provider instanceof LazyValue) {
      return (LazyValue<T>) provider;
    }
    return new LazySingletonProvider<>(Checks.checkNotNull(provider));
  }

  /**
   * Returns a Provider which is a singleton delegating to the given provider. If the provider is
   * already memoized, it is simply returned with no additional wrapping.
   */
  @SuppressWarnings("unchecked")
  public static <P extends Provider<T>, T> Provider<T> ensureWrapped(P provider) {
    Checks.checkNotNull(provider);
    if (provider instanceof LazySingletonProvider) {
      return provider;
    }
    return new LazySingletonProvider<>(provider);
  }

  /**
   * Accepts objectB while unset. If a recursive call already stored a different instance, this
   * fails instead.
   */
  public static Object checkReentrancy(Object objectA, Object objectB) {
    if (objectA == UNINITIALIZED) {
      return objectB;
    } else if (objectA == objectB) {
      return objectA;
    } else {
      ExceptionHelper.throwIllegalState(
        "Scoped provider was invoked recursively returning different results: ",
        objectA, " & ",
        objectB,
        ". This is likely due to a circular dependency.");
      return null;
    }
  }

  @Override
  public T get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      // Double-checked initialization
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          // The delegate is dropped after its single call, so it can be collected. Every later get
          // reads the volatile instance.
          instance = checkReentrancy(instance, result = delegate.get());
          delegate = null;
        }
      }
    }
    return (T) result;
  }
}
