package unnamed

/** A float size under the name that the size extensions use: android.util.SizeF. */
typealias SizeWrapper = android.util.SizeF
