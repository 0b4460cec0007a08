/*
 * Immutable holder of a button's text and three flags, each defaulting to true.
 */
package unnamed

data class Add2CartBtn(
    val text: String,
    val enable: Boolean = true,
    val active: Boolean = true,
    val showSkuDialog: Boolean = true,
)
