/*
 * Contract for types that expose their paged data as a StateHolder3.
 */
package unnamed

interface Pageable<T> {
    fun getFlow(): StateHolder3<T>
}
