/*
 * A read-write delegate that adds setValue to the read-only getter.
 */
package unnamed

interface PropertyDelegate<in T, out V> : ReadOnlyDelegate<T, V> {
    override operator fun getValue(thisRef: T, property: PropertyInfo<*>): V
    operator fun setValue(thisRef: T, property: PropertyInfo<*>, value: @UnsafeVariance V)
}
