/*
 * Loads a value of type T from a suspending call.
 */
package unnamed

interface SuspendLoader<T> {
  suspend fun load() : T
}
