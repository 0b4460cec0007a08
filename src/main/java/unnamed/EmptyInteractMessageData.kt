/*
 * Pairs two optional Int values, emptyImageRes and emptyTextRes, both null by default.
 */
package unnamed

data class EmptyInteractMessageData(
    val emptyImageRes: Int? = null,
    val emptyTextRes: Int? = null
)
