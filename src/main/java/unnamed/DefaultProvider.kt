/*
 * Subclass of BaseProvider that adds no members or overrides.
 */
package unnamed

class DefaultProvider : BaseProvider()
