/*
 * Singleton generator whose next() returns a new random UUID on each call.
 */
package unnamed

import java.util.UUID

object UuidGenerator2 : UuidGenerator {
    override fun next(): UUID = UUID.randomUUID()
}
