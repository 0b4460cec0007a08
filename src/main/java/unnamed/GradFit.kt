/*
 * Immutable pair of an r2 value and a resid value, compared by value.
 */
package unnamed

data class GradFit(
    val r2: Double,
    val resid: Double,
)
