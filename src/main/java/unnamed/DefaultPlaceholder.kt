/*
 * Declares a concrete internal subclass of AbstractBase that adds no members.
 */
package unnamed

internal class DefaultPlaceholder : AbstractBase()
