package unnamed

/**
 * A step of an image compression: the served Compressor's Constraint (isSatisfied: is the file done; satisfy: compress
 * it and return the resulting file, which callers use rather than the input).
 */
typealias ImageCompressor4 = id.zelory.compressor.constraint.Constraint
