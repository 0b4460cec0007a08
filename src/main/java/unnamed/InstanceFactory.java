package unnamed;

/**
 * Factory that returns a given instance when {@link #get()} is invoked.
 */
public final class InstanceFactory<T> implements Factory<T>, Lazy2<T> {
    /**
     * One shared instance holding null, returned by empty() for every type argument.
     */
    public static final InstanceFactory<Object> NULL_INSTANCE = new InstanceFactory<>(null);

    public final T instance;

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    /**
     * Returns a factory that always provides the given instance. The instance may not be null
     * (consider {@link #createNullable} for that).
     */
    public static <T> Factory<T> create(T instance) {
        return new InstanceFactory<>(Preconditions2.checkNotNull(instance, "instance cannot be null"));
    }

    /** Returns a factory that always supplies the given instance, which may be null. */
    public static <T> Factory<T> createNullable(T instance) {
        // Null always maps to the shared instance rather than a new factory.
        if (instance == null) { return empty(); }
        return new InstanceFactory<>(instance);
    }

    public static <T> InstanceFactory<T> empty() {
        // The unchecked cast holds for any T because the instance is null.
        return (InstanceFactory<T>) NULL_INSTANCE;
    }

    @Override
    public T get() { return instance; }
}
