package unnamed

/**
 * Value holder that keeps the value it was created with and maps values to themselves.
 *
 * @param T the type of the held value.
 * @property value the value given at construction.
 */
class ValueHolder7<T>(value: T) : MappedValueHolder<T, T>(value, { it }) {
    // Returns the constructor argument directly. The parent's mapping is identity anyway.
    override val value: T = value
}
