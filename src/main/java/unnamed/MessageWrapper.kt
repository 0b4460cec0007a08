/*
 * Pairs an integer policy or status code with an optional, mutable message payload.
 */
package unnamed

/**
 * @description 策略码与数据的包装类
 */
class MessageWrapper<DATA>(var policy: Int, var message: DATA?) {

    companion object {
        const val POLICY_DEFAULT = 0
        const val CODE_BAD_REQUEST = 400
        const val CODE_UNAUTHORIZED = 401

    }
}
