/*
 * Contract for types that expose a non-null string key.
 */
package unnamed

interface HasKey {
    val key: String
}
