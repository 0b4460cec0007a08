/*
 * Entry-set base whose contains routes every check to containsEntry, which subclasses implement;
 * remove defers to SizedSet.
 */
package unnamed

internal abstract class AbstractEntrySet<E : Map.Entry<K, V>, K, V> : SizedSet<E>() {

  final override fun contains(element: E): Boolean = containsEntry(element)

  abstract fun containsEntry(element: Map.Entry<K, V>): Boolean

  override fun remove(element: E): Boolean = super.remove(element)

}
