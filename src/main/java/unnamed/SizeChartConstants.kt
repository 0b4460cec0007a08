/*
 * Holds the string constant size_chart as a shared key.
 */
package unnamed

object SizeChartConstants {
    const val SIZE_CHART = "size_chart"
}
