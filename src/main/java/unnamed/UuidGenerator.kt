package unnamed

import java.util.UUID

// Define an interface for UUID generation
interface UuidGenerator {
    /**
     * Each call returns a UUID. Randomness and uniqueness depend on the implementation.
     */
    fun next(): UUID
}
