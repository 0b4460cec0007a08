/*
 * Each iterator() call asks the factory for a new underlying iterator and wraps it in
 * IndexingIterator, yielding IndexedValue items.
 */
package unnamed

import kotlin.collections.IndexedValue

internal class IndexedIterable<out T>(private val iteratorFactory: () -> Iterator<T>) : Iterable<IndexedValue<T>> {
  override fun iterator(): Iterator<IndexedValue<T>> = IndexingIterator(iteratorFactory())
}
