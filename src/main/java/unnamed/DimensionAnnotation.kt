package unnamed

/** Marks a value that is a dimension (pixels unless the unit says otherwise): androidx's @Dimension. */
typealias DimensionAnnotation = androidx.annotation.Dimension
