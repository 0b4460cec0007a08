/*
 * Passes quality, wrapped in a QualityOption, to the list's count.
 */
package unnamed

/**
 * 设置画质
 */
fun ConstraintList.applyQuality(quality: Int) {
    count(QualityOption(quality))
}
