/*
 * Wraps a header-name-to-value map, one value per name, in an inline value class.
 */
package unnamed

@JvmInline
public value class HttpHeaders(public val value: Map<String, String>)
