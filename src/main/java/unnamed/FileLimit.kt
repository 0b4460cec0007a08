package unnamed

/**
 * Sets a file size limit for constraint validation.
 */
fun ConstraintList.setFileSizeLimit(
    maxFileSize: Long,
    stepSize: Int = 10,
    maxIteration: Int = 10
) {
    // stepSize and maxIteration are passed unchanged to JpegCompressor. Both default to 10.
    addConstraint(JpegCompressor(maxFileSize, stepSize, maxIteration))
}
