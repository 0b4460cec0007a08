/*
 * Subclasses AtomicArrayExtensionsKt without adding or overriding any members.
 */
package unnamed

class EmptyPlaceholderAdapter : AtomicArrayExtensionsKt()
