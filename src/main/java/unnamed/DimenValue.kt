package unnamed

/** Marks a value that is a dimension: androidx's @Dimension under the name that ShadowEditor uses. */
typealias DimenValue = androidx.annotation.Dimension
