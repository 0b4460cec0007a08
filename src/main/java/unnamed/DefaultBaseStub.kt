/*
 * Declares a concrete subclass of ThrowablesKt that adds no members.
 */
package unnamed

class DefaultBaseStub:ThrowablesKt()
