/*
 * Reads the gw-trace-id header from an ApiResponse, or null when absent.
 */
package unnamed

const val traceIdHeader = "gw-trace-id"

fun <T> ApiResponse<T>.traceIdOrNull(): String? = headers?.get(traceIdHeader)
