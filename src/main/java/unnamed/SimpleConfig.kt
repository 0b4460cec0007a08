/*
 * Provides a concrete BaseConfig subclass that adds no members or overrides.
 */
package unnamed

class SimpleConfig :
        BaseConfig()
