/*
 * Concrete subclass of kotlin.collections.o with Any as the type argument and no members of its
 * own.
 */
package unnamed

class EmptyCollectionImpl: kotlin.collections.o<Any>()
