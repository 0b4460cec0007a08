/*
 * Abstract base that carries a fixed integer version for some type.
 */
package unnamed

abstract class Versioned<T>(val version: Int)
