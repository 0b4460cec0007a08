/*
 * Holds a fixed error code and log tag as compile-time constants.
 */
package unnamed

/**
 * CallAdapter使用的常量
 */
object CallAdapterConstants {
    const val ERROR_CODE = -10001
    const val TAG = "BaseCallAdapter"
}
