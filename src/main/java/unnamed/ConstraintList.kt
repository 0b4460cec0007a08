/*
 * Collects ImageCompressor4 constraints in insertion order and keeps duplicates.
 */
package unnamed

class ConstraintList {
    val constraints = mutableListOf<ImageCompressor4>()

    fun addConstraint(constraint: ImageCompressor4) {
        constraints.add(constraint)
    }
}
