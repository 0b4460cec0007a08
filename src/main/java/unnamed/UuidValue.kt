/*
 * Declares UuidValue as a subclass of kotlin.uuid.b that adds no members of its own.
 */
package unnamed

class UuidValue : kotlin.uuid.b()
