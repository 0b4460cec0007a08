/*
 * Open base event pairing a dwpKey with nullable named parameters.
 */
package unnamed

open class DwpEvent(val dwpKey: String, val params: Map<String, Any?>)
