/*
 * Declares an internal class with an empty body, adding nothing to its superclass.
 */
package unnamed

internal class DefaultCollectionBase : kotlin.collections.e() {
}
