/*
 * A writable property that is set through two receivers, with a setter typed as a three-argument
 * function.
 */
package unnamed

interface MutableTriProperty<D, E, V> : BiProperty<D, E, V>, MutableProperty<V> {

    override val setter: TriPropertySetter<D, E, V>

    fun set(
        receiver1: D,
        receiver2: E,
        value: V
    )

    interface TriPropertySetter<D, E, V> : MutableProperty.Setter<V>, TriFunction<D, E, V, Unit>
}
