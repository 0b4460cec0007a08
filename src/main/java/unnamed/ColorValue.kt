package unnamed

/** Marks an Int that is a colour (ARGB): androidx's @ColorInt under the name that the views use. */
typealias ColorValue = androidx.annotation.ColorInt
