package unnamed

/**
 * A property whose value can also be changed through its setter.
 */
public interface MutableProperty<V> : KProperty<V> {
    public val setter: Setter<V>

    /**
     * Setting produces Unit, so the setter's spec carries no result.
     */
    public interface Setter<V> : KProperty.HasProperty<V>, RouteSpec<Unit>
}
