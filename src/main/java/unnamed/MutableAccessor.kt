package unnamed

/**
 * Read-write accessor. Writing is available both as set(v) and as setter, which is callable as (V)
 * -> Unit.
 */
interface MutableAccessor<V> : PropertyAccessor<V>, MutableProperty<V> {
    fun set(v: V)
    override val setter: Setter<V>

    /**
     * Represents the setter of this property.
     * @param V type of the property.
     */
    interface Setter<V> : MutableProperty.Setter<V>, (V) -> Unit
}
