/*
 * Adds findByName to NamedLookup as an alias that forwards to lookup(name).
 */
package unnamed

fun <T> NamedLookup<T>.findByName(name: String): LookupResult<T> = lookup(name)
