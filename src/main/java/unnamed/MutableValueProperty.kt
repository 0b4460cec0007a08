/*
 * Property whose value can be set on a receiver through set or through the setter.
 */
package unnamed

interface MutableValueProperty<T, V> : ValueProperty<T, V>, MutableProperty<V> {
    interface Setter<in T, V> : MutableProperty.Setter<V>, Function2<T, V, Unit>

    override val setter: Setter<T, V>

    operator fun set(receiver: T, value: V)
}
