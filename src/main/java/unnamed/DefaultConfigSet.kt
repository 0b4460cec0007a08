/*
 * Adds no members; instances behave exactly as BaseConfigSet defines.
 */
package unnamed

class DefaultConfigSet : BaseConfigSet()
