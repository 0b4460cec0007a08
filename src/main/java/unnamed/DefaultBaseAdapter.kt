/*
 * Concrete AbstractBaseAdapter that adds nothing of its own.
 */
package unnamed

class DefaultBaseAdapter : AbstractBaseAdapter()
