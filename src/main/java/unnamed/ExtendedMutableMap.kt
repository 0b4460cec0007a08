/*
 * Combines MapWrapper with MutableMap, exposing the wrapped contents through a read-only map
 * property.
 */
package unnamed

interface ExtendedMutableMap<K, V> : MapWrapper<K, V>, MutableMap<K, V> {

    override val map: Map<K, V>
}
