package unnamed

/**
 * 尺寸的描述
 */
interface Metrics {
    /**
     * Index int
     *
     * @return Int int
     */
    val index: Int

    /**
     * Size int
     *
     * @return Int int
     */
    val size: Int

    /**
     * Timestamp long
     *
     * @return long
     */
    val timestamp: Long

    /**
     * Offset int
     *
     * @return Int int
     */
    val offset: Int

    /**
     * Scale float
     *
     * @return float
     */
    val scale: Float
}
